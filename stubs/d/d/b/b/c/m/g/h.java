// Stand-in for the Google Play services LifecycleCallback (obfuscated d.d.b.b.c.m.g.*).
package d.d.b.b.c.m.g;

/** A callback kept by a lifecycle fragment and told of its activity's lifecycle. */
public abstract class h {
  public final d0 a;

  public h(d0 fragment) {
    this.a = fragment;
  }

  /** The activity stopped. */
  public void e() {
  }
}
