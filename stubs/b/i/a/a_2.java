// Stand-in for the support library's BackStackRecord (obfuscated b.i.a.a), a fragment transaction.
package b.i.a;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;

/** A transaction on one fragment manager. */
public class a_2 extends r {
  public final k a;
  public final List<Object[]> b = new ArrayList<>();

  public a_2(k manager) {
    this.a = manager;
  }

  @Override public r a(int containerViewId, SupportLifecycleFragmentImpl fragment, String tag, int op) {
    b.add(new Object[]{fragment, tag, op});
    return this;
  }

  /**
   * Applies at once; the library's commit is scheduled.
   */
  @Override public int a() {
    for (Object[] entry : b) {
      if ((Integer) entry[2] == 1) {
        a.b.put((String) entry[1], entry[0]);
      }
    }
    b.clear();
    return -1;
  }
}
