// Stand-in for the Google Mobile Ads SDK's video options (obfuscated d.d.b.b.a.p) and its builder.
package d.d.b.b.a;

/** Video options of a native ad; field a is "start muted". */
public class p {
  public final boolean a;

  public p(a_2 builder) {
    this.a = builder.a;
  }

  /** Builder of the video options. */
  public static class a_2 {
    public boolean a = true;

    public p a() {
      return new p(this);
    }
  }
}
