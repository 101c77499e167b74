// Stand-in for ExoPlayer's old ExoPlayerFactory under the name the app calls: builds a real ExoPlayer 2.19.1.
package a.b.a.a;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import d.d.b.a.s0;

public class a_2 {
    /** newSimpleInstance(context). */
    public static s0 c(Context context) {
        return new s0(new ExoPlayer.Builder(context).build());
    }
}
