// Stand-in for Glide's RequestBuilder: decodes the file through the framework's BitmapFactory, sampled down and
// center-cropped as asked, straight into the ImageView. An image that can't be opened leaves the view as it was.
package d.b.a;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import d.b.a.n.m.k;
import d.b.a.n.o.b.g_2;
import d.b.a.n.o.b.j;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class i<T> {
    public final Context context;
    public final Uri uri;
    public int width;
    public int height;
    public j downsample = j.b;
    public g_2 transformation;
    public k diskCache;

    public i(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** centerCrop(). */
    public i<T> b() {
        return b(j.b, new g_2());
    }

    /** override(width, height): the size to decode to instead of the view's. */
    public i<T> a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** diskCacheStrategy(strategy): recorded only, nothing is cached. */
    public i<T> a(k strategy) {
        this.diskCache = strategy;
        return this;
    }

    /** Downsample strategy and transformation together (as centerCrop() sets them). */
    public i<T> b(j downsample, g_2 transformation) {
        this.downsample = downsample;
        this.transformation = transformation;
        return this;
    }

    /** into(view): decodes now and shows the result in the view. */
    public void a(ImageView view) {
        int targetW = width;
        int targetH = height;
        if (targetW <= 0 || targetH <= 0) {
            targetW = view.getWidth();
            targetH = view.getHeight();
        }
        if ((targetW <= 0 || targetH <= 0) && view.getLayoutParams() != null) {
            targetW = view.getLayoutParams().width;
            targetH = view.getLayoutParams().height;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = open();
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                options.inSampleSize = downsample.a(bounds.outWidth, bounds.outHeight, targetW, targetH);
            }
            Bitmap bitmap;
            in = open();
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                return;
            }
            if (transformation != null && targetW > 0 && targetH > 0) {
                bitmap = transformation.a(bitmap, targetW, targetH);
            }
            view.setImageBitmap(bitmap);
        } catch (IOException | SecurityException e) {
            // not readable: the view keeps what it showed
        }
    }

    public InputStream open() throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        return in;
    }
}
