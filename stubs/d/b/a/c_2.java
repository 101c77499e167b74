// Stand-in for Glide's entry point (Glide.with) and its RequestManager: starts a load request for a context.
package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    /** Glide.with(context). */
    public static c_2 c(Context context) {
        return new c_2(context);
    }

    /** Glide.with(view): the view's context. */
    public static c_2 a(View view) {
        return new c_2(view.getContext());
    }

    /** load(uri): a file:// or content:// Uri. */
    public i<Drawable> a(Uri uri) {
        return new i<Drawable>(context, uri);
    }

    /** load(string): a file path, or a Uri in text form (file://...). */
    public i<Drawable> a(String path) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        return new i<Drawable>(context, uri);
    }
}
