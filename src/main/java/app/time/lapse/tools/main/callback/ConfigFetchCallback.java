package app.time.lapse.tools.main.callback;

import android.util.Log;

import d.d.b.b.j.c_2;
import d.d.b.b.j.h_2;

import editor.hyper.time.lapse.recorder.activity.MainActivity;

/** Told once the remote config fetch and activation have finished; logs the outcome. */
public class ConfigFetchCallback implements c_2<Boolean> {

  public final MainActivity activity;

  public ConfigFetchCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void a(h_2<Boolean> task) {
    if (task.d()) {
      Log.d("MainActivity", "Config params updated: " + task.b());
    } else {
      Log.w("MainActivity", "Config fetch failed", task.a());
    }
  }
}
