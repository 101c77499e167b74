// Stand-in for Glide's DownsampleStrategy: how far a large image may be sampled down while decoding.
package d.b.a.n.o.b;

public class j {
    /** CENTER_OUTSIDE: sample down only while the image still covers the whole target. */
    public static final j b = new j();

    /** The BitmapFactory inSampleSize (a power of two) for a source of srcW x srcH shown at dstW x dstH. */
    public int a(int srcW, int srcH, int dstW, int dstH) {
        int sampleSize = 1;
        if (dstW <= 0 || dstH <= 0) {
            return sampleSize;
        }
        while (srcW / (sampleSize * 2) >= dstW && srcH / (sampleSize * 2) >= dstH) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
