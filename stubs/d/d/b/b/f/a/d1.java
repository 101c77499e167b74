// Stand-in for the Google Mobile Ads SDK's wrapper of native ad options (d.d.b.b.f.a.d1).
package d.d.b.b.f.a;

import d.d.b.b.a.r.c_2;

/** Wraps the native ad options given to the loader builder. */
public class d1 {
  public final c_2 a;

  public d1(c_2 options) {
    this.a = options;
  }
}
