// Stand-in for Firebase Remote Config's activate continuation (obfuscated d.d.c.o.b).
package d.d.c.o;

import d.d.b.b.j.g_2;
import d.d.b.b.j.h_2;

/** Activates the fetched values of the config a; its task answers whether anything changed. */
public class b_2 implements g_2<Object, Boolean> {
  public final e_2 a;

  public b_2(e_2 config) {
    this.a = config;
  }

  @Override public h_2<Boolean> a(Object previous) {
    return a.b();
  }
}
