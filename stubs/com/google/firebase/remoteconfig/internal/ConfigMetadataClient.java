// Stand-in for Firebase Remote Config's ConfigMetadataClient.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** Fetch settings and the last fetch time, in SharedPreferences frcMetadata. */
public class ConfigMetadataClient {
  public final SharedPreferences frcMetadata;

  public ConfigMetadataClient(SharedPreferences preferences) {
    this.frcMetadata = preferences;
  }

  /** Stores the settings. */
  public void setConfigSettingsWithoutWaitingOnDiskWrite(FirebaseRemoteConfigSettings settings) {
    // Keeps only the interval; the real client also stores the fetch timeout.
    frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
  }
}
