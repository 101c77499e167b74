// Stand-in for Glide's CenterCrop transformation: scales the image to cover the target and crops the middle.
package d.b.a.n.o.b;

import android.graphics.Bitmap;

public class g_2 {
    /** The middle of the source, scaled to exactly width x height. */
    public Bitmap a(Bitmap source, int width, int height) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        if (width <= 0 || height <= 0 || (srcW == width && srcH == height)) {
            return source;
        }
        float scale = Math.max((float) width / srcW, (float) height / srcH);
        int cropW = Math.max(1, Math.min(srcW, Math.round(width / scale)));
        int cropH = Math.max(1, Math.min(srcH, Math.round(height / scale)));
        Bitmap middle = Bitmap.createBitmap(source, (srcW - cropW) / 2, (srcH - cropH) / 2, cropW, cropH);
        return Bitmap.createScaledBitmap(middle, width, height, true);
    }
}
