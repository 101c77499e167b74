// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, no server: the same store as
// d.d.c.o.e_2, with the test hooks that set what the "server" answers.
package com.google.firebase.remoteconfig;

import d.d.c.o.e_2;
import d.d.c.o.o.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
  public final e_2 a;

  public FirebaseRemoteConfig(e_2 store) {
    this.a = store;
  }

  public static FirebaseRemoteConfig getInstance() {
    return new FirebaseRemoteConfig(e_2.a());
  }

  /** The active value of the key, else its default, else "". */
  public String getString(String key) {
    return a.a(key);
  }

  /**
   * Test hook: the server's answer gains key = value; it is the fetched value at once and becomes
   * active on the next activation (MainActivity's start, or activateFetched()).
   */
  public static void setFetched(String key, String value) {
    e_2 store = e_2.a();
    f_2 fetched = store.h.a();
    try {
      JSONObject values = fetched == null ? new JSONObject() : new JSONObject(fetched.a.toString());
      values.put(key, value);
      store.h.b(new f_2(values));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** Test hook: makes the fetched values active now, as activation does. */
  public static boolean activateFetched() {
    return e_2.a().b().b();
  }
}
