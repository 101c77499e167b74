// Stand-in for the Google Mobile Ads SDK's shared client holder (obfuscated d.d.b.b.f.a.nc2).
package d.d.b.b.f.a;

/** Holds the shared instance j, whose field b is the ad client factory. */
public class nc2 {
  public static final nc2 j = new nc2();

  public final bc2 b = new bc2();
}
