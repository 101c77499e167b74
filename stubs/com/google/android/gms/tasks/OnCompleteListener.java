// Stand-in for the Google Play services task OnCompleteListener.
package com.google.android.gms.tasks;

/** Told once when a task has finished, successfully or not. */
public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
