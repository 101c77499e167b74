// Stand-in for the Google Play services task SuccessContinuation (obfuscated d.d.b.b.j.g).
package d.d.b.b.j;

/** Runs with the result of a task that succeeded and gives the task that follows it. */
public interface g_2<TResult, R> {
  h_2<R> a(TResult result) throws Exception;
}
