// Stand-in for the Google Play services task Continuation.
package com.google.android.gms.tasks;

/** Runs after a task finishes and gives what follows it (for continueWithTask, the next task). */
public interface Continuation<TResult, TContinuationResult> {
  TContinuationResult then(Task<TResult> task) throws Exception;
}
