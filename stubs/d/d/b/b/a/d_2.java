// Stand-in for the Google Mobile Ads SDK's ad request (obfuscated d.d.b.b.a.d) and its builder.
package d.d.b.b.a;

/** An ad request; the stand-in's requests carry nothing. */
public class d_2 {

  /** Builder of a request. */
  public static class a_2 {
    public d_2 a() {
      return new d_2();
    }
  }
}
