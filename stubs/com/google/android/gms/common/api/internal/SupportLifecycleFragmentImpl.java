// Stand-in for the Google Play services SupportLifecycleFragmentImpl.
package com.google.android.gms.common.api.internal;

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
public class SupportLifecycleFragmentImpl {
  /** The fragment of each activity. */
  public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragmentImpl>> a0 = new WeakHashMap<>();

  public boolean m;
  public final Map<String, LifecycleCallback> X = Collections.synchronizedMap(new HashMap<String, LifecycleCallback>());

  /** The activity stopped. */
  public void e() {
    ArrayList<LifecycleCallback> callbacks;
    synchronized (X) {
      callbacks = new ArrayList<>(X.values());
    }
    for (LifecycleCallback callback : callbacks) {
      callback.e();
    }
  }

  /** The activity was destroyed. */
  public void f() {
    m = true;
  }
}
