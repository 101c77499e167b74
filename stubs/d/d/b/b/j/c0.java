// Stand-in for the Google Play services task's listener queue (d.d.b.b.j.*).
package d.d.b.b.j;

import java.util.ArrayDeque;
import java.util.Queue;

import com.google.android.gms.tasks.Task;

/** Listeners waiting for a task; each is told once, when the queue is flushed. */
public class c0<TResult> {
  public final Queue<b0<TResult>> a = new ArrayDeque<>();

  public synchronized void a(b0<TResult> listener) {
    a.add(listener);
  }

  /** Tells and removes every waiting listener. */
  public void a(Task<TResult> task) {
    while (true) {
      b0<TResult> listener;
      synchronized (this) {
        listener = a.poll();
      }
      if (listener == null) {
        return;
      }
      listener.a(task);
    }
  }
}
