// Stand-in for the Google Mobile Ads SDK's built native ad loader (d.d.b.b.f.a.*): no network.
package d.d.b.b.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * A built native ad loader. A load answers on the main looper: with one plain test ad (headline
 * "Test Ad", other assets absent) to the loaded listener, or, while a test has set a load error
 * through MobileAds.setLoadError, with that error code to the ad listener.
 */
public class pc2 {
  public final Context a;
  public final String b;
  public final w3 c;
  public final d1 d;
  public final nb2 e;

  public pc2(Context context, String adUnitId, w3 loadedListener, d1 options, nb2 listener) {
    this.a = context;
    this.b = adUnitId;
    this.c = loadedListener;
    this.d = options;
    this.e = listener;
  }

  public void a(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        int error = MobileAds.getLoadError();
        if (error >= 0) {
          if (e != null) {
            e.a.onAdFailedToLoad(error);
          }
        } else if (c != null) {
          c.a.onUnifiedNativeAdLoaded(new p3("Test Ad"));
        }
      }
    });
  }
}
