// Stand-in for the Google Play services task Continuation (obfuscated d.d.b.b.j.*).
package d.d.b.b.j;

/** Runs after a task finishes and gives the task that follows it. */
public interface b_2<TResult, R> {
  h_2<R> a(h_2<TResult> task) throws Exception;
}
