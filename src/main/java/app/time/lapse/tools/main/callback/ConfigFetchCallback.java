/*
 * Logs the outcome of the remote config fetch task: the Boolean result at debug level when it
 * succeeds, or the exception at warning level when it fails. No state changes.
 */
package app.time.lapse.tools.main.callback;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import editor.hyper.time.lapse.recorder.activity.MainActivity;

/** Told once the remote config fetch and activation have finished; logs the outcome. */
public class ConfigFetchCallback implements OnCompleteListener<Boolean> {

  public final MainActivity activity;

  public ConfigFetchCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete(Task<Boolean> task) {
    if (task.isSuccessful()) {
      Log.d("MainActivity", "Config params updated: " + task.getResult());
    } else {
      Log.w("MainActivity", "Config fetch failed", task.getException());
    }
  }
}
