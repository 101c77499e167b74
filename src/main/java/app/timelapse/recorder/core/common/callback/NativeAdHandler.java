/*
 * Takes a loaded native ad for the store screen and inflates ad_unified with no parent.
 * StoreActivity.populateNativeAdView fills that view, which then replaces whatever the store's ad
 * container held.
 */
package app.timelapse.recorder.core.common.callback;

import android.view.LayoutInflater;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.activity.StoreActivity;

/** Shows a loaded native ad in the store screen's ad container. */
public class NativeAdHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  public final StoreActivity activity;

  public NativeAdHandler(StoreActivity activity) {
    this.activity = activity;
  }

  @Override public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
        .inflate(R.layout.ad_unified, null);
    StoreActivity.populateNativeAdView(activity, nativeAd, adView);
    // Clearing the container first keeps one ad view there when another ad arrives.
    activity.mFlCustomAds.removeAllViews();
    activity.mFlCustomAds.addView(adView);
  }
}
