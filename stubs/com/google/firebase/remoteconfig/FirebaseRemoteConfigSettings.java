// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/** Fetch settings, the minimum fetch interval in seconds. */
public class FirebaseRemoteConfigSettings {
  public final long minimumFetchInterval;

  /** The second argument is unused. */
  public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }

  /** Builder of the settings, with the minimum fetch interval in seconds. */
  public static class Builder {
    public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
  }
}
