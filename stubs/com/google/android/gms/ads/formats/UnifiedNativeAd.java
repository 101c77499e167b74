// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd.
package com.google.android.gms.ads.formats;

/** A native ad's assets; an absent asset is null. */
public abstract class UnifiedNativeAd {

  public abstract String getAdvertiser();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract String getHeadline();

  public abstract String getPrice();

  public abstract Double getStarRating();

  public abstract String getStore();

  /** Listener told when a native ad has loaded. */
  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
  }
}
