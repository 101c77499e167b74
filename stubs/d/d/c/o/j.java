// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (obfuscated d.d.c.o.j).
package d.d.c.o;

/** Fetch settings; a is the minimum fetch interval in seconds. */
public class j {
  public final long a;

  /** The second argument is unused. */
  public j(b_2 builder, Object unused) {
    this.a = builder.c;
  }

  /** Builder of the settings; c is the minimum fetch interval in seconds. */
  public static class b_2 {
    public long c = d.d.c.o.o.k.j;
  }
}
