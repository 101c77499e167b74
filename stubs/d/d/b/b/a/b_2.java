// Stand-in for the Google Mobile Ads SDK's ad listener (obfuscated d.d.b.b.a.b): no network.
package d.d.b.b.a;

/**
 * Ad event listener. The stand-in calls d() when an ad has loaded and a(int) when a load fails;
 * a() (closed) and e() (opened) are there for callers that override them.
 */
public abstract class b_2 {

  /** The ad closed. */
  public void a() {
  }

  /** The ad failed to load, with the error code. */
  public void a(int errorCode) {
  }

  /** The ad loaded. */
  public void d() {
  }

  /** The ad opened. */
  public void e() {
  }
}
