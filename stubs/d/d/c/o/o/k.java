// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated d.d.c.o.o.k); no server.
package d.d.c.o.o;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

import d.d.b.b.j.e0;

import org.json.JSONObject;

/**
 * Fetches config values. The stand-in's server answers with the values a test has set
 * (FirebaseRemoteConfig.setFetched), which are already in the fetched storage f: a fetch keeps
 * the fetched values when they are younger than the minimum interval, else takes them again as
 * a new fetch (an empty set when there are none) and notes the fetch time in h.
 */
public class k {
  /** Default minimum fetch interval: 12 hours, in seconds. */
  public static final long j = 12 * 60 * 60;

  public final Executor c;
  public final e_2 f;
  public final m h;

  public k(Executor executor, e_2 fetched, m metadata) {
    this.c = executor;
    this.f = fetched;
    this.h = metadata;
  }

  /** The fetch, after the fetched values were read (task); interval in seconds. */
  public static Task<f_2> a(k handler, long interval, Task<f_2> task) throws Exception {
    long now = System.currentTimeMillis();
    long last = handler.h.a.getLong("last_fetch_time_in_millis", -1);
    if (task.isSuccessful() && task.getResult() != null && last >= 0 && now - last < interval * 1000) {
      return task;
    }
    f_2 cached = task.isSuccessful() ? task.getResult() : null;
    f_2 answer = new f_2(cached == null ? new JSONObject() : new JSONObject(cached.a.toString()));
    handler.h.a.edit().putLong("last_fetch_time_in_millis", now).apply();
    handler.f.b(answer);
    return e0.b(answer);
  }
}
