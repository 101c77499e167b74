// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (obfuscated d.d.c.o.e), the server
// left out: one store of defaults, fetched and active values, also seen as
// com.google.firebase.remoteconfig.FirebaseRemoteConfig.
package d.d.c.o;

import android.content.Context;

import java.util.concurrent.Executor;

import d.d.b.b.j.e0;
import d.d.b.b.j.h_2;
import d.d.c.o.o.f_2;
import d.d.c.o.o.k;
import d.d.c.o.o.m;

import editor.hyper.time.lapse.recorder.App;

/**
 * Config values of the app: a(key) answers the active value, else the default, else "".
 * Fetched values (h) become active (e) on activation; defaults are in f. One instance per app
 * run (App.context).
 */
public class e_2 {
  private static e_2 instance;

  public final Context a;
  public final Executor c;
  public final d.d.c.o.o.e_2 h = new d.d.c.o.o.e_2();
  public final d.d.c.o.o.e_2 e = new d.d.c.o.o.e_2();
  public final d.d.c.o.o.e_2 f = new d.d.c.o.o.e_2();
  public final k g;
  public final m i;

  public e_2(Context context) {
    this.a = context;
    this.c = d.d.b.b.j.j.a;
    this.i = new m(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    this.g = new k(c, h, i);
  }

  /** The instance of the running app. */
  public static synchronized e_2 a() {
    if (instance == null || instance.a != App.context) {
      instance = new e_2(App.context);
    }
    return instance;
  }

  /** The active value of the key, else its default, else "". */
  public String a(String key) {
    f_2 active = e.a();
    String value = active == null ? null : active.a(key);
    if (value == null) {
      f_2 defaults = f.a();
      value = defaults == null ? null : defaults.a(key);
    }
    return value == null ? "" : value;
  }

  /** Makes the fetched values active; the task answers true when they were not active yet. */
  public h_2<Boolean> b() {
    f_2 fetched = h.a();
    if (fetched == null || fetched == e.a()) {
      return e0.b(false);
    }
    e.b(fetched);
    return e0.b(true);
  }
}
