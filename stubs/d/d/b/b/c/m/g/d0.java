// Stand-in for the Google Play services SupportLifecycleFragmentImpl (obfuscated d.d.b.b.c.m.g.d0).
package d.d.b.b.c.m.g;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A view-less fragment added to an activity's fragment manager (b.i.a.k), holding lifecycle
 * callbacks by name in X and telling them when the activity stops. m is set once the activity
 * is destroyed, so a new fragment replaces it.
 */
public class d0 {
  /** The fragment of each activity. */
  public static final WeakHashMap<Activity, WeakReference<d0>> a0 = new WeakHashMap<>();

  public boolean m;
  public final Map<String, h> X = Collections.synchronizedMap(new HashMap<String, h>());

  /** The activity stopped. */
  public void e() {
    ArrayList<h> callbacks;
    synchronized (X) {
      callbacks = new ArrayList<>(X.values());
    }
    for (h callback : callbacks) {
      callback.e();
    }
  }

  /** The activity was destroyed. */
  public void f() {
    m = true;
  }
}
