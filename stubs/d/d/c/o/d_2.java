// Stand-in for Firebase Remote Config's fetch success continuation (obfuscated d.d.c.o.d).
package d.d.c.o;

import d.d.b.b.j.e0;
import d.d.b.b.j.g_2;
import d.d.b.b.j.h_2;

/** After a successful fetch: a finished task with no result (the fetch's values stay stored). */
public class d_2 implements g_2<Object, Void> {
  public static final d_2 a = new d_2();

  @Override public h_2<Void> a(Object fetched) {
    return e0.b(null);
  }
}
