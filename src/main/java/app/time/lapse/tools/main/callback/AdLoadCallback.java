package app.time.lapse.tools.main.callback;

import android.view.View;

import d.d.b.b.a.b_2;

import editor.hyper.time.lapse.recorder.activity.MainActivity;

/** Hides the home screen's ad container when the native ad fails to load. */
public class AdLoadCallback extends b_2 {

  public final MainActivity activity;

  public AdLoadCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void a(int errorCode) {
    activity.mFlCustomAds.setVisibility(View.GONE);
  }
}
