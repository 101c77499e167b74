// Stand-in for the support library's AppCompatActivity (obfuscated b.b.k.e): MainActivity's base.
package b.b.k;

import android.app.Activity;

import b.i.a.k;

/** An Activity with a fragment manager for view-less fragments, f(). */
public class e_2 extends Activity {
  public final k fragmentManager = new k(this);

  /** The fragment manager of this activity. */
  public k f() {
    return fragmentManager;
  }

  @Override
  protected void onStop() {
    super.onStop();
    fragmentManager.b();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    fragmentManager.c();
  }
}
