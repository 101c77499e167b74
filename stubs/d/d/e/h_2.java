// Stand-in for protobuf-lite's ExtensionRegistryLite; the app's messages declare no extensions, so it stays empty.
package d.d.e;

public class h_2 {
    public static final h_2 EMPTY = new h_2();

    /** The shared empty registry. */
    public static h_2 a() {
        return EMPTY;
    }
}
