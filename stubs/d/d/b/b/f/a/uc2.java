// Stand-in for the Google Mobile Ads SDK's ad loader builder interface (obfuscated d.d.b.b.f.a.uc2).
package d.d.b.b.f.a;

import android.content.Context;
import android.os.RemoteException;

/** Collects the listeners and options of a native ad loader; C1() builds it. */
public class uc2 {
  public final Context a;
  public final String b;
  public w3 c;
  public d1 d;
  public nb2 e;

  public uc2(Context context, String adUnitId) {
    this.a = context;
    this.b = adUnitId;
  }

  /** Sets the listener for loaded native ads. */
  public void a(w3 loadedListener) throws RemoteException {
    this.c = loadedListener;
  }

  /** Sets the native ad options. */
  public void a(d1 options) throws RemoteException {
    this.d = options;
  }

  /** Sets the ad event listener (failures). */
  public void b(nb2 listener) throws RemoteException {
    this.e = listener;
  }

  /** Builds the loader. */
  public pc2 C1() throws RemoteException {
    return new pc2(a, b, c, d, e);
  }
}
