// Stand-in for Firebase Remote Config's ConfigMetadataClient (obfuscated d.d.c.o.o.*).
package d.d.c.o.o;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** Fetch settings and the last fetch time, in SharedPreferences a. */
public class m {
  public final SharedPreferences a;

  public m(SharedPreferences preferences) {
    this.a = preferences;
  }

  /** Stores the settings. */
  public void a(FirebaseRemoteConfigSettings settings) {
    a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
  }
}
