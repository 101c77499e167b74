// Stand-in for Firebase Remote Config's ConfigMetadataClient (obfuscated d.d.c.o.o.*).
package d.d.c.o.o;

import android.content.SharedPreferences;

import d.d.c.o.j;

/** Fetch settings and the last fetch time, in SharedPreferences a. */
public class m {
  public final SharedPreferences a;

  public m(SharedPreferences preferences) {
    this.a = preferences;
  }

  /** Stores the settings. */
  public void a(j settings) {
    a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
  }
}
