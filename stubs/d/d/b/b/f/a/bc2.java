// Stand-in for the Google Mobile Ads SDK's ad client factory (obfuscated d.d.b.b.f.a.bc2).
package d.d.b.b.f.a;

/** The ad client factory handed to jc2; the stand-in needs nothing from it. */
public class bc2 {
}
