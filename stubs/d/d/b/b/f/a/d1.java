// Stand-in for the Google Mobile Ads SDK's wrapper of native ad options (d.d.b.b.f.a.d1).
package d.d.b.b.f.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps the native ad options given to the loader builder. */
public class d1 {
  public final NativeAdOptions a;

  public d1(NativeAdOptions options) {
    this.a = options;
  }
}
