// Stand-in for the Google Mobile Ads SDK's AdListener (interstitial events).
package com.google.android.gms.ads;

/** Interstitial ad events; all do nothing unless overridden. */
public abstract class AdListener {

  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }
}
