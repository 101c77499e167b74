// Stand-in for the Google Play services task OnCompleteListener (obfuscated d.d.b.b.j.c).
package d.d.b.b.j;

/** Told once when a task has finished, successfully or not. */
public interface c_2<TResult> {
  void a(h_2<TResult> task);
}
