// Stand-in for the Google Play services task SuccessContinuation.
package com.google.android.gms.tasks;

/** Runs with the result of a task that succeeded and gives the task that follows it. */
public interface SuccessContinuation<TResult, R> {
  Task<R> then(TResult result) throws Exception;
}
