// Stand-in for the Google Mobile Ads SDK's native ad options (obfuscated d.d.b.b.a.r.c) and builder.
package d.d.b.b.a.r;

import d.d.b.b.a.p;

/** Native ad options; field e holds the video options. */
public class c_2 {
  public final p e;

  public c_2(a_2 builder) {
    this.e = builder.e;
  }

  /** Builder of the native ad options. */
  public static class a_2 {
    public p e;

    public c_2 a() {
      return new c_2(this);
    }
  }
}
