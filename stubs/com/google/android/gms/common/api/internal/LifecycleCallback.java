// Stand-in for the Google Play services LifecycleCallback.
package com.google.android.gms.common.api.internal;

/** A callback kept by a lifecycle fragment and told of its activity's lifecycle. */
public abstract class LifecycleCallback {
  public final SupportLifecycleFragmentImpl a;

  public LifecycleCallback(SupportLifecycleFragmentImpl fragment) {
    this.a = fragment;
  }

  /** The activity stopped. */
  public void e() {
  }
}
