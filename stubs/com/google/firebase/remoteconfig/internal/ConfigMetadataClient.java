// Stand-in for Firebase Remote Config's ConfigMetadataClient.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** Fetch settings and the last fetch time, in SharedPreferences a. */
public class ConfigMetadataClient {
  public final SharedPreferences a;

  public ConfigMetadataClient(SharedPreferences preferences) {
    this.a = preferences;
  }

  /** Stores the settings. */
  public void a(FirebaseRemoteConfigSettings settings) {
    a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
  }
}
