// Stand-in for the Google Play services task's OnComplete listener entry (obfuscated d.d.b.b.j.t).
package d.d.b.b.j;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Calls the completion callback on the executor when the task finishes, unless dropped first. */
public class t<TResult> implements b0<TResult> {
  public final Executor a;
  public OnCompleteListener<TResult> b;

  public t(Executor executor, OnCompleteListener<TResult> callback) {
    this.a = executor;
    this.b = callback;
  }

  @Override public void a(final Task<TResult> task) {
    a.execute(new Runnable() {
      @Override public void run() {
        OnCompleteListener<TResult> callback;
        synchronized (t.this) {
          callback = b;
        }
        if (callback != null) {
          callback.onComplete(task);
        }
      }
    });
  }

  @Override public synchronized void a() {
    b = null;
  }
}
