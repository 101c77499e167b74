package app.common.base.core.support.ads;

import android.view.View;

import d.d.b.b.a.b_2;

import editor.hyper.time.lapse.recorder.activity.SettingActivity;

/** Hides the settings screen's ad container when the native ad fails to load. */
public class AdFailedListener extends b_2 {

  public final SettingActivity activity;

  public AdFailedListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void a(int errorCode) {
    activity.mFlCustomAds.setVisibility(View.GONE);
  }
}
