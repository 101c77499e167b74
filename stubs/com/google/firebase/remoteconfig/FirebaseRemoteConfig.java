// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, the server left out: one store of
// defaults, fetched and active values, with the test hooks that set what the "server" answers.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import d.d.b.b.j.e0;

import editor.hyper.time.lapse.recorder.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config values of the app: getString(key) answers the active value, else the default, else "".
 * Fetched values (fetchedConfigsCache) become active (activatedConfigsCache) on activation;
 * defaults are in defaultConfigsCache. One instance per app run (App.context).
 */
public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  public final Context context;
  public final Executor executor;
  public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
  public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
  public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
  public final ConfigFetchHandler fetchHandler;
  public final ConfigMetadataClient frcMetadata;

  public FirebaseRemoteConfig(Context context) {
    this.context = context;
    this.executor = TaskExecutors.MAIN_THREAD;
    this.frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    this.fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, frcMetadata);
  }

  /** The instance of the running app. */
  public static synchronized FirebaseRemoteConfig getInstance() {
    // Keyed to App.context here; the library's instance belongs to the default FirebaseApp.
    if (instance == null || instance.context != App.context) {
      instance = new FirebaseRemoteConfig(App.context);
    }
    return instance;
  }

  /** The active value of the key, else its default, else "". */
  public String getString(String key) {
    ConfigContainer active = activatedConfigsCache.getBlocking();
    String value = active == null ? null : active.getString(key);
    if (value == null) {
      ConfigContainer defaults = defaultConfigsCache.getBlocking();
      value = defaults == null ? null : defaults.getString(key);
    }
    return value == null ? "" : value;
  }

  /** Makes the fetched values active; the task answers true when they were not active yet. */
  public Task<Boolean> activate() {
    // Finished at once; the library's activation completes later on its executor.
    ConfigContainer fetched = fetchedConfigsCache.getBlocking();
    if (fetched == null || fetched == activatedConfigsCache.getBlocking()) {
      return e0.b(false);
    }
    activatedConfigsCache.put(fetched);
    return e0.b(true);
  }

  /**
   * Test hook: the server's answer gains key = value; it is the fetched value at once and becomes
   * active on the next activation (MainActivity's start, or activateFetched()).
   */
  public static void setFetched(String key, String value) {
    FirebaseRemoteConfig store = getInstance();
    ConfigContainer fetched = store.fetchedConfigsCache.getBlocking();
    try {
      JSONObject values = fetched == null ? new JSONObject() : new JSONObject(fetched.configsJson.toString());
      values.put(key, value);
      store.fetchedConfigsCache.put(new ConfigContainer(values));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** Test hook: makes the fetched values active now, as activation does. */
  public static boolean activateFetched() {
    return getInstance().activate().getResult();
  }
}
