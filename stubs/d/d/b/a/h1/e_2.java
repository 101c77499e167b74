// Stand-in for the Google Mobile Ads SDK's internal utilities (obfuscated d.d.b.a.h1.e):
// the non-null check and logging.
package d.d.b.a.h1;

import android.util.Log;

public class e_2 {

  /** Returns reference; throws NullPointerException with the message when it is null. */
  public static Object a(Object reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }

  /** Logs an error. */
  public static void c(String message, Throwable t) {
    Log.e("Ads", message, t);
  }

  /** Logs a warning. */
  public static void d(String message, Throwable t) {
    Log.w("Ads", message, t);
  }
}
