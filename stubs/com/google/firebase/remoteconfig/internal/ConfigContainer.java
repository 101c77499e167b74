// Stand-in for Firebase Remote Config's ConfigContainer and its Builder.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** A set of config values (JSON object of key to value text). */
public class ConfigContainer {
  public final JSONObject configsJson;

  public ConfigContainer(JSONObject configs) {
    this.configsJson = configs;
  }

  /** A new builder. */
  public static Builder newBuilder() {
    return new Builder();
  }

  /** The value of the key, or null. */
  public String getString(String key) {
    return configsJson.has(key) ? configsJson.optString(key) : null;
  }

  /** Builder of a container; builderConfigsJson is the values. */
  public static class Builder {
    public JSONObject builderConfigsJson = new JSONObject();

    public ConfigContainer build() throws JSONException {
      return new ConfigContainer(new JSONObject(builderConfigsJson.toString()));
    }
  }
}
