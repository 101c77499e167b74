/*
 * Takes a loaded native ad for the home screen and inflates ad_unified with no parent.
 * MainActivity.populateNativeAdView fills that view, which then replaces the contents of
 * mFlCustomAds.
 */
package app.time.lapse.tools.main.callback;

import android.view.LayoutInflater;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.activity.MainActivity;

/** Shows a loaded native ad in the home screen's ad container. */
public class NativeAdCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  public final MainActivity activity;

  public NativeAdCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
        .inflate(R.layout.ad_unified, null);
    MainActivity.populateNativeAdView(activity, nativeAd, adView);
    // Removing the old views first keeps a single ad in the container when another ad loads.
    activity.mFlCustomAds.removeAllViews();
    activity.mFlCustomAds.addView(adView);
  }
}
