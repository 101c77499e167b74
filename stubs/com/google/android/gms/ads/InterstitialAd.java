// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no network, nothing drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd answers on the main looper (so a listener set just after loadAd still
 * hears it): onAdLoaded and isLoaded() true, or onAdFailedToLoad while MobileAds.setLoadError is
 * set. show() of a loaded ad uses it up, and the ad closes at once: onAdClosed on the main looper.
 */
public class InterstitialAd {
  public final Context context;
  public String adUnitId;
  public AdListener listener;
  public boolean loaded;
  /** How many times the ad was shown. */
  public int shown;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Loads with no ad unit id, where the SDK throws.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        int error = MobileAds.getLoadError();
        loaded = error < 0;
        if (listener != null) {
          if (loaded) {
            listener.onAdLoaded();
          } else {
            listener.onAdFailedToLoad(error);
          }
        }
      }
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    shown++;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (listener != null) {
          listener.onAdClosed();
        }
      }
    });
  }
}
