// Stand-in for the Google Play services Task (obfuscated d.d.b.b.j.h).
package d.d.b.b.j;

import java.util.concurrent.Executor;

/** The result of an operation that may finish later. */
public abstract class h_2<TResult> {

  /** Whether the task has finished. */
  public abstract boolean c();

  /** Whether the task finished with a result. */
  public abstract boolean d();

  /** The result; throws when the task failed or has not finished. */
  public abstract TResult b();

  /** The failure, or null. */
  public abstract Exception a();

  /** When this finishes, runs the continuation on the executor; the returned task follows its task. */
  public abstract <R> h_2<R> b(Executor executor, b_2<TResult, R> continuation);

  /** When this succeeds, runs the continuation with the result; a failure passes on unchanged. */
  public abstract <R> h_2<R> a(Executor executor, g_2<TResult, R> continuation);
}
