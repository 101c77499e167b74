// Stand-in for the support library's FragmentManager (obfuscated b.i.a.k), for view-less fragments.
package b.i.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;

/** The fragments of one activity, by tag; tells them when the activity stops or is destroyed. */
public class k {
  public final Activity a;
  public final Map<String, Object> b = new LinkedHashMap<>();

  public k(Activity host) {
    this.a = host;
  }

  /** The fragment added with the tag, or null. */
  public Object a(String tag) {
    return b.get(tag);
  }

  /** The host activity stopped. */
  public void b() {
    for (Object fragment : new ArrayList<>(b.values())) {
      if (fragment instanceof SupportLifecycleFragmentImpl) {
        ((SupportLifecycleFragmentImpl) fragment).onStop();
      }
    }
  }

  /** The host activity was destroyed: the fragments go. */
  public void c() {
    for (Object fragment : new ArrayList<>(b.values())) {
      if (fragment instanceof SupportLifecycleFragmentImpl) {
        ((SupportLifecycleFragmentImpl) fragment).onDestroy();
      }
    }
    b.clear();
  }
}
