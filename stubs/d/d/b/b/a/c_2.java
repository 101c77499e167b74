// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated d.d.b.b.a.c): no network.
package d.d.b.b.a;

import android.content.Context;

import d.d.b.b.f.a.pc2;

/** The ad loader built by uc2.C1(); a(request) starts a load. */
public class c_2 {
  public final Context a;
  public final pc2 b;

  public c_2(Context context, pc2 loader) {
    this.a = context;
    this.b = loader;
  }

  /** Loads one ad; the result reaches the builder's listeners later, on the main looper. */
  public void a(d_2 request) {
    b.a(request);
  }
}
