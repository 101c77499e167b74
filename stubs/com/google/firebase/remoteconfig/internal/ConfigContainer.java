// Stand-in for Firebase Remote Config's ConfigContainer and its builder.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A set of config values (JSON object of key to value text). */
public class ConfigContainer {
  public final JSONObject a;

  public ConfigContainer(JSONObject configs) {
    this.a = configs;
  }

  /** A new builder. */
  public static Builder a() {
    return new Builder();
  }

  /** The value of the key, or null. */
  public String a(String key) {
    return a.has(key) ? a.optString(key) : null;
  }

  /** Builder of a container; a is the values. */
  public static class Builder {
    public JSONObject a = new JSONObject();

    public ConfigContainer a() throws JSONException {
      return new ConfigContainer(new JSONObject(a.toString()));
    }
  }
}
