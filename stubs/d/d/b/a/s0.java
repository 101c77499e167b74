// Stand-in for ExoPlayer's old SimpleExoPlayer: a thin wrapper around a real ExoPlayer 2.19.1, itself a Player
// (so PlayerView.setPlayer takes it), with the calls the app makes under their old short names.
package d.d.b.a;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

import d.d.b.a.c1.w;

public class s0 extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;

    public s0(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
    }

    /** setVideoSurface(surface), on the player's thread as ExoPlayer 2.19 requires (the renderer calls it from its GL thread). */
    public void a(final Surface surface) {
        if (Looper.myLooper() == exoPlayer.getApplicationLooper()) {
            exoPlayer.setVideoSurface(surface);
        } else {
            new Handler(exoPlayer.getApplicationLooper()).post(new Runnable() {
                @Override
                public void run() {
                    exoPlayer.setVideoSurface(surface);
                }
            });
        }
    }

    /** prepare(mediaSource). */
    public void a(w mediaSource) {
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }

    /** setPlayWhenReady(playWhenReady). */
    public void c(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }
}
