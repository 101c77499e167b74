// Stand-in for ExoPlayer's old ExoPlayerFactory, which 2.19.1 no longer has: builds a real ExoPlayer 2.19.1.
package com.google.android.exoplayer2;

import android.content.Context;

import d.d.b.a.s0;

public class ExoPlayerFactory {
    public static s0 newSimpleInstance(Context context) {
        return new s0(new ExoPlayer.Builder(context).build());
    }
}
