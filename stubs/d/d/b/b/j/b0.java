// Stand-in for the Google Play services task's internal completion listener (d.d.b.b.j.*).
package d.d.b.b.j;

import com.google.android.gms.tasks.Task;

/** A listener waiting in a task's queue. */
public interface b0<TResult> {

  /** The task has finished. */
  void a(Task<TResult> task);

  /** The listener is dropped and will not be told. */
  void a();
}
