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
 * callbacks by name in callbacks and telling them when the activity stops. mRemoving is set once
 * the activity is destroyed, so a new fragment replaces it.
 */
public class SupportLifecycleFragmentImpl {
  /** The fragment of each activity. */
  public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragmentImpl>> fragmentByActivity = new WeakHashMap<>();

  public boolean mRemoving;
  public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new HashMap<String, LifecycleCallback>());

  /** The activity stopped. */
  public void onStop() {
    ArrayList<LifecycleCallback> current;
    synchronized (callbacks) {
      current = new ArrayList<>(callbacks.values());
    }
    for (LifecycleCallback callback : current) {
      callback.onStop();
    }
  }

  /** The activity was destroyed. */
  public void onDestroy() {
    mRemoving = true;
  }
}
