// Stand-in for the support library's FragmentTransaction (obfuscated b.i.a.r).
package b.i.a;

import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;

/** A set of fragment operations, applied by a(). */
public abstract class r {

  /** Adds an operation: op 1 adds the fragment under the tag. */
  public abstract r a(int containerViewId, SupportLifecycleFragmentImpl fragment, String tag, int op);

  /** Applies the operations. */
  public abstract int a();
}
