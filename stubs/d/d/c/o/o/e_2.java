// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated d.d.c.o.o.e): one set of values.
package d.d.c.o.o;

import com.google.android.gms.tasks.Task;

import d.d.b.b.j.e0;

/** Holds one container (defaults, fetched or active values) in memory. */
public class e_2 {
  public f_2 a;

  /** Puts the container. */
  public Task<f_2> b(f_2 container) {
    return a(container, true);
  }

  /**
   * Puts the container. The flag (also keep it in memory) has no role: the stand-in keeps
   * everything in memory.
   */
  public synchronized Task<f_2> a(f_2 container, boolean keepInMemory) {
    a = container;
    return e0.b(container);
  }

  /** A finished task with the container held (null when none). */
  public synchronized Task<f_2> b() {
    return e0.b(a);
  }

  /** The container held, or null. */
  public synchronized f_2 a() {
    return a;
  }
}
