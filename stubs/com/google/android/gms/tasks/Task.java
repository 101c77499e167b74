// Stand-in for the Google Play services Task.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** The result of an operation that may finish later. */
public abstract class Task<TResult> {

  /** Whether the task finished with a result. */
  public abstract boolean isSuccessful();

  /** The result; throws when the task failed or has not finished. */
  public abstract TResult getResult();

  /** The failure, or null. */
  public abstract Exception getException();

  /** When this finishes, runs the continuation on the executor; the returned task follows its task. */
  public abstract <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation);

  /** When this succeeds, runs the continuation with the result; a failure passes on unchanged. */
  public abstract <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation);
}
