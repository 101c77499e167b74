// Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad-loaded listener (d.d.b.b.f.a.w3).
package d.d.b.b.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps the listener that receives a loaded native ad. */
public class w3 {
  public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

  public w3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    this.a = listener;
  }
}
