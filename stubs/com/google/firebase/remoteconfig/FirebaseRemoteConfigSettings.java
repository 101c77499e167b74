// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder.
package com.google.firebase.remoteconfig;

/** Fetch settings, the minimum fetch interval in seconds. */
public class FirebaseRemoteConfigSettings {
  public final long minimumFetchInterval;

  /** The second argument is unused. */
  public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }

  /** Builder of the settings, with the minimum fetch interval in seconds. */
  public static class Builder {
    public long minimumFetchInterval = d.d.c.o.o.k.j;
  }
}
