// Stand-in for ExoPlayer's Util under the name the app calls: hands on to the real Util.
package d.d.b.a.h1;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public class b0 {
    /** getUserAgent(context, applicationName). */
    public static String a(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
