// Stand-in for Firebase Remote Config's ConfigFetchHandler; no server.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

import d.d.b.b.j.e0;

import org.json.JSONObject;

/**
 * Fetches config values. The stand-in's server answers with the values a test has set
 * (FirebaseRemoteConfig.setFetched), which are already in the fetched storage fetchedConfigsCache: a fetch keeps
 * the fetched values when they are younger than the minimum interval, else takes them again as
 * a new fetch (an empty set when there are none) and notes the fetch time in frcMetadata.
 */
public class ConfigFetchHandler {
  /** Default minimum fetch interval: 12 hours, in seconds. */
  public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

  public final Executor executor;
  public final ConfigCacheClient fetchedConfigsCache;
  public final ConfigMetadataClient frcMetadata;

  public ConfigFetchHandler(Executor executor, ConfigCacheClient fetched, ConfigMetadataClient metadata) {
    this.executor = executor;
    this.fetchedConfigsCache = fetched;
    this.frcMetadata = metadata;
  }

  /** The fetch, after the fetched values were read (task); interval in seconds. */
  public static Task<ConfigContainer> a(ConfigFetchHandler handler, long interval, Task<ConfigContainer> task) throws Exception {
    long now = System.currentTimeMillis();
    long last = handler.frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1);
    if (task.isSuccessful() && task.getResult() != null && last >= 0 && now - last < interval * 1000) {
      return task;
    }
    ConfigContainer cached = task.isSuccessful() ? task.getResult() : null;
    ConfigContainer answer = new ConfigContainer(cached == null ? new JSONObject() : new JSONObject(cached.configsJson.toString()));
    handler.frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).apply();
    handler.fetchedConfigsCache.put(answer);
    return e0.b(answer);
  }
}
