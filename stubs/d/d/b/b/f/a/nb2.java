// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener (d.d.b.b.f.a.nb2).
package d.d.b.b.f.a;

import d.d.b.b.a.b_2;

/** Wraps the ad event listener given to the loader builder. */
public class nb2 {
  public final b_2 a;

  public nb2(b_2 listener) {
    this.a = listener;
  }
}
