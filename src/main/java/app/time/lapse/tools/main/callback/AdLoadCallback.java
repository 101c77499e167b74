package app.time.lapse.tools.main.callback;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import editor.hyper.time.lapse.recorder.activity.MainActivity;

/** Hides the home screen's ad container when the native ad fails to load. */
public class AdLoadCallback extends AdListener {

  public final MainActivity activity;

  public AdLoadCallback(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * GONE frees the container's space, so a failed load leaves no empty ad slot on the home screen.
   */
  @Override public void onAdFailedToLoad(int errorCode) {
    activity.mFlCustomAds.setVisibility(View.GONE);
  }
}
