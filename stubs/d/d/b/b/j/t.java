// Stand-in for the Google Play services task's OnComplete listener entry (obfuscated d.d.b.b.j.t).
package d.d.b.b.j;

import java.util.concurrent.Executor;

/** Calls the completion callback on the executor when the task finishes, unless dropped first. */
public class t<TResult> implements b0<TResult> {
  public final Executor a;
  public c_2<TResult> b;

  public t(Executor executor, c_2<TResult> callback) {
    this.a = executor;
    this.b = callback;
  }

  @Override public void a(final h_2<TResult> task) {
    a.execute(new Runnable() {
      @Override public void run() {
        c_2<TResult> callback;
        synchronized (t.this) {
          callback = b;
        }
        if (callback != null) {
          callback.a(task);
        }
      }
    });
  }

  @Override public synchronized void a() {
    b = null;
  }
}
