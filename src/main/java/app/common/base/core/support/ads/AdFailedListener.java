package app.common.base.core.support.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import editor.hyper.time.lapse.recorder.activity.SettingActivity;

/** Hides the settings screen's ad container when the native ad fails to load. */
public class AdFailedListener extends AdListener {

  public final SettingActivity activity;

  public AdFailedListener(SettingActivity activity) {
    this.activity = activity;
  }

  /**
   * GONE frees the container's space, so a failed load leaves no empty ad slot on the settings
   * screen.
   */
  @Override public void onAdFailedToLoad(int errorCode) {
    activity.mFlCustomAds.setVisibility(View.GONE);
  }
}
