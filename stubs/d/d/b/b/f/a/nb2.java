// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener (d.d.b.b.f.a.nb2).
package d.d.b.b.f.a;

import com.google.android.gms.ads.AdListener;

/** Wraps the ad event listener given to the loader builder. */
public class nb2 {
  public final AdListener a;

  public nb2(AdListener listener) {
    this.a = listener;
  }
}
