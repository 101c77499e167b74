// Stand-in for ExoPlayer's old SimpleExoPlayer: a thin wrapper around a real ExoPlayer 2.19.1, itself a Player
// (so PlayerView.setPlayer takes it), that also takes the old prepare(mediaSource) and a surface from any thread.
package d.d.b.a;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class s0 extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;

    public s0(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
    }

    /** On the player's thread, as ExoPlayer 2.19 requires (the renderer calls it from its GL thread). */
    @Override
    public void setVideoSurface(final Surface surface) {
        if (Looper.myLooper() == exoPlayer.getApplicationLooper()) {
            exoPlayer.setVideoSurface(surface);
        } else {
            // Returns before the surface is set; the looper applies it later.
            new Handler(exoPlayer.getApplicationLooper()).post(new Runnable() {
                @Override
                public void run() {
                    exoPlayer.setVideoSurface(surface);
                }
            });
        }
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }
}
