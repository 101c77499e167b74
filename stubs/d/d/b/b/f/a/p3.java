// Stand-in for the Google Mobile Ads SDK's native ad implementation (obfuscated d.d.b.b.f.a.p3).
package d.d.b.b.f.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** A native ad built by the stand-in loader: a headline, other assets absent unless set. */
public class p3 extends UnifiedNativeAd {
  public String headline;
  public String body;
  public String callToAction;
  public String advertiser;
  public String price;
  public String store;
  public Double starRating;
  /** The icon; null when the ad has none. */
  public a_2 c;

  public p3(String headline) {
    this.headline = headline;
  }

  @Override public String getAdvertiser() {
    return advertiser;
  }

  @Override public String getBody() {
    return body;
  }

  @Override public String getCallToAction() {
    return callToAction;
  }

  @Override public String getHeadline() {
    return headline;
  }

  @Override public String getPrice() {
    return price;
  }

  @Override public Double getStarRating() {
    return starRating;
  }

  @Override public String getStore() {
    return store;
  }

  /** A native ad image; b is its drawable. */
  public static class a_2 {
    public Drawable b;

    public a_2(Drawable drawable) {
      this.b = drawable;
    }
  }
}
