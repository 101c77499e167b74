// Stand-in for the Google Mobile Ads SDK's native ad loader (AdLoader): no network.
package com.google.android.gms.ads;

import android.content.Context;

import d.d.b.b.f.a.pc2;

/** The ad loader built by uc2.C1(); loadAd(request) starts a load. */
public class AdLoader {
  public final Context context;
  public final pc2 loader;

  public AdLoader(Context context, pc2 loader) {
    this.context = context;
    this.loader = loader;
  }

  /** Loads one ad; the result reaches the builder's listeners later, on the main looper. */
  public void loadAd(AdRequest request) {
    loader.a(request);
  }
}
