// Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad-loaded listener (d.d.b.b.f.a.w3).
package d.d.b.b.f.a;

import d.d.b.b.a.r.j;

/** Wraps the listener that receives a loaded native ad. */
public class w3 {
  public final j.a a;

  public w3(j.a listener) {
    this.a = listener;
  }
}
