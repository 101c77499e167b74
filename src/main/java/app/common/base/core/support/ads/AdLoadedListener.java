/*
 * Takes a loaded native ad for the settings screen and inflates ad_unified with no parent.
 * SettingActivity.populateNativeAdView fills that view, which then replaces the contents of the
 * activity's ad container.
 */
package app.common.base.core.support.ads;

import android.view.LayoutInflater;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.activity.SettingActivity;

/** Shows a loaded native ad in the settings screen's ad container. */
public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  public final SettingActivity activity;

  public AdLoadedListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
        .inflate(R.layout.ad_unified, null);
    SettingActivity.populateNativeAdView(activity, nativeAd, adView);
    // Clearing the container first keeps a single ad view in it when another ad arrives.
    activity.mFlCustomAds.removeAllViews();
    activity.mFlCustomAds.addView(adView);
  }
}
