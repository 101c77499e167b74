// Stand-in for the Google Mobile Ads SDK's entry point (MobileAds): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

import editor.hyper.time.lapse.recorder.App;

/**
 * Initialising records the app id. Test hook: setLoadError(code) makes every ad load of the
 * running app (native, interstitial, banner) fail with that code; -1 lets loads succeed. The
 * setting belongs to the App context it was made under, so a new app run starts with loads
 * succeeding.
 */
public class MobileAds {
  public static String appId;
  private static int loadError = -1;
  private static Context loadErrorContext;

  public static void initialize(Context context, String applicationId) {
    appId = applicationId;
  }

  /** Test hook: the error code every load of this app run fails with, or -1 for success. */
  public static void setLoadError(int errorCode) {
    loadError = errorCode;
    loadErrorContext = App.context;
  }

  /** The error code loads fail with in this app run, or -1 when they succeed. */
  public static int getLoadError() {
    return loadErrorContext == App.context ? loadError : -1;
  }
}
