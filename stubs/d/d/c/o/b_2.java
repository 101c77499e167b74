// Stand-in for Firebase Remote Config's activate continuation (obfuscated d.d.c.o.b).
package d.d.c.o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Activates the fetched values of the config a; its task answers whether anything changed. */
public class b_2 implements SuccessContinuation<Object, Boolean> {
  public final FirebaseRemoteConfig a;

  public b_2(FirebaseRemoteConfig config) {
    this.a = config;
  }

  @Override public Task<Boolean> then(Object previous) {
    return a.activate();
  }
}
