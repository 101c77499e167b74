// Stand-in for Glide's DiskCacheStrategy. The stand-in loader keeps no disk cache, so a strategy is only recorded.
package d.b.a.n.m;

public class k {
    /** ALL: cache both the source and the transformed image. */
    public static final k a = new k();
}
