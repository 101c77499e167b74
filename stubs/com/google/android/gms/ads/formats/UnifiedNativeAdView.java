// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView, inflated from XML.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The frame of a native ad: holds the asset views registered with it and the ad shown. */
public class UnifiedNativeAdView extends FrameLayout {
  public MediaView mediaView;
  public View headlineView;
  public View bodyView;
  public View callToActionView;
  public View iconView;
  public View priceView;
  public View starRatingView;
  public View storeView;
  public View advertiserView;
  public UnifiedNativeAd nativeAd;

  public UnifiedNativeAdView(Context context) {
    super(context);
  }

  public UnifiedNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public View getBodyView() {
    return bodyView;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public View getCallToActionView() {
    return callToActionView;
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public View getIconView() {
    return iconView;
  }

  public void setPriceView(View view) {
    priceView = view;
  }

  public View getPriceView() {
    return priceView;
  }

  public void setStarRatingView(View view) {
    starRatingView = view;
  }

  public View getStarRatingView() {
    return starRatingView;
  }

  public void setStoreView(View view) {
    storeView = view;
  }

  public View getStoreView() {
    return storeView;
  }

  public void setAdvertiserView(View view) {
    advertiserView = view;
  }

  public View getAdvertiserView() {
    return advertiserView;
  }

  /** Shows this ad in the view; called after the asset views are filled. */
  public void setNativeAd(UnifiedNativeAd ad) {
    // Only stores the ad; the SDK also registers the asset views for clicks and impressions.
    nativeAd = ad;
  }
}
