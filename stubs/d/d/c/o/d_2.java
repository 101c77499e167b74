// Stand-in for Firebase Remote Config's fetch success continuation (obfuscated d.d.c.o.d).
package d.d.c.o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import d.d.b.b.j.e0;

/** After a successful fetch: a finished task with no result (the fetch's values stay stored). */
public class d_2 implements SuccessContinuation<Object, Void> {
  public static final d_2 a = new d_2();

  @Override public Task<Void> then(Object fetched) {
    return e0.b(null);
  }
}
