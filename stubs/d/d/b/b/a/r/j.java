// Stand-in for the Google Mobile Ads SDK's unified native ad (obfuscated d.d.b.b.a.r.j).
package d.d.b.b.a.r;

/** A native ad's assets; an absent asset is null. */
public abstract class j {

  /** Advertiser. */
  public abstract String a();

  /** Body text. */
  public abstract String b();

  /** Call to action. */
  public abstract String c();

  /** Headline. */
  public abstract String d();

  /** Price. */
  public abstract String e();

  /** Star rating. */
  public abstract Double f();

  /** Store. */
  public abstract String g();

  /** Listener told when a native ad has loaded. */
  public interface a {
    void a(j nativeAd);
  }
}
