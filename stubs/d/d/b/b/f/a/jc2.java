// Stand-in for the Google Mobile Ads SDK's ad loader builder factory (obfuscated d.d.b.b.f.a.jc2).
package d.d.b.b.f.a;

import android.content.Context;

/** Makes the ad loader builder for one ad unit. */
public class jc2 {
  public final bc2 a;
  public final Context b;
  public final String c;
  public final t9 d;

  public jc2(bc2 clientFactory, Context context, String adUnitId, t9 adapterCreator) {
    this.a = clientFactory;
    this.b = context;
    this.c = adUnitId;
    this.d = adapterCreator;
  }

  /** Returns a new loader builder for this ad unit. */
  public uc2 a(Context context, boolean unused) {
    return new uc2(context, c);
  }
}
