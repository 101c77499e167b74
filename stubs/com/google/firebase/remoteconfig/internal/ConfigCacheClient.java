// Stand-in for Firebase Remote Config's ConfigCacheClient: one set of values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import d.d.b.b.j.e0;

/** Holds one container (defaults, fetched or active values) in memory. */
public class ConfigCacheClient {
  public ConfigContainer cachedContainer;

  /** Puts the container. */
  public Task<ConfigContainer> put(ConfigContainer container) {
    return put(container, true);
  }

  /**
   * Puts the container. The flag (also keep it in memory) has no role: the stand-in keeps
   * everything in memory.
   */
  public synchronized Task<ConfigContainer> put(ConfigContainer container, boolean shouldUpdateInMemoryContainer) {
    cachedContainer = container;
    return e0.b(container);
  }

  /** A finished task with the container held (null when none). */
  public synchronized Task<ConfigContainer> get() {
    return e0.b(cachedContainer);
  }

  /** The container held, or null. */
  public synchronized ConfigContainer getBlocking() {
    return cachedContainer;
  }
}
