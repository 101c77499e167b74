// Stand-in for the Google Play services LifecycleCallback.
package com.google.android.gms.common.api.internal;

/** A callback kept by a lifecycle fragment and told of its activity's lifecycle. */
public abstract class LifecycleCallback {
  public final SupportLifecycleFragmentImpl mLifecycleFragment;

  public LifecycleCallback(SupportLifecycleFragmentImpl fragment) {
    this.mLifecycleFragment = fragment;
  }

  /** The activity stopped. */
  public void onStop() {
  }
}
