// Stand-in for the Google Mobile Ads SDK's AdListener (ad events): no network.
package com.google.android.gms.ads;

/**
 * Ad events; all do nothing unless overridden. The stand-ins call onAdLoaded when an ad has
 * loaded, onAdFailedToLoad when a load fails and, for an interstitial, onAdClosed.
 */
public abstract class AdListener {

  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdOpened() {
  }
}
