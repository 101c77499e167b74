// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated d.d.b.b.f.a.t9).
package d.d.b.b.f.a;

/** The adapter creator handed to jc2; the stand-in has no mediation adapters. */
public class t9 {
}
