/*
 * Plays a recorded video from the path given in the launching intent and lets the user share it or
 * leave. onCreate reads share_path and parent_activity, builds an ExoPlayer with an extractor
 * source for that path and attaches it to the PlayerView; onDestroy releases it. The share button
 * copies the file into the media store once and offers it through a chooser. Back presses are
 * counted in the default shared preferences, and that count decides when a rating dialog appears
 * instead of leaving.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import d.d.b.a.s0;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

import app.timelapse.recorder.core.common.dialog.RatingDialog;

public class VideoViewActivity extends Activity implements View.OnClickListener {

    /**
     * File path from the intent; used both as the player's Uri and as the copy source when
     * sharing.
     */
    public String sharePath;
    public s0 player;
    public PlayerView playerView;
    public ImageButton shareButton;
    public ImageButton cancelButton;
    /**
     * Parsed from the parent_activity extra; 0 makes back return to MainActivity, and any other
     * value just finishes this screen.
     */
    public int parentActivity;
    public int startCount;
    /**
     * Set by the first share and null until then.
     */
    public Uri sharedUri;

    @Override
    public void onBackPressed() {
        // count_start_pref counts back presses, and rating_pref 0 is treated as not yet rated.
        startCount = PreferenceManager.getDefaultSharedPreferences(App.context).getInt("count_start_pref", 0);
        int ratingValue = PreferenceManager.getDefaultSharedPreferences(App.context).getInt("rating_pref", 0);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.context).edit();

        // While unrated, the dialog shows when the count is 0 or above 3, e.g. on the first press
        // (count 0) and again from the fifth (count 4) on; in that case the screen stays open and
        // only the count grows.
        if(ratingValue==0 && (startCount==0||startCount>3)){
            new RatingDialog(this).show(1);
            startCount += 1;
            editor.putInt("count_start_pref",startCount);
            editor.commit();
        }else{
            player.setPlayWhenReady(false);
            // Clear-top returns to an existing MainActivity and removes the activities above it
            // instead of stacking a new one.
            if (parentActivity == 0) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else{
                finish();
            }
            // The count grows on every back press, whichever branch runs.
            startCount = startCount + 1;
            editor.putInt("count_start_pref",startCount);
            editor.commit();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;

            case R.id.btn_share:
                // Playback pauses before the chooser opens.
                player.setPlayWhenReady(false);
                ContentValues values = new ContentValues(4);
                values.put(MediaStore.Video.Media.TITLE, "My Video");
                // DATE_ADDED is in seconds, hence the division of milliseconds by 1000.
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

                // The video goes into the media store once; a second share reuses that row.
                if (sharedUri == null) {
                    sharedUri = this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    // The copy runs only on the first share; if it throws, the error is printed
                    // and the share still goes ahead with the inserted row.
                    try (OutputStream out = this.getContentResolver().openOutputStream(sharedUri)) {
                        FileUtils.copyFile(new File(sharePath), out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
                startActivity(Intent.createChooser(shareIntent, "Share using"));

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        sharePath = getIntent().getExtras().getString("share_path");
        // parent_activity arrives as a string and is parsed to int; a non-numeric value throws
        // NumberFormatException.
        parentActivity = Integer.parseInt(getIntent().getExtras().getString("parent_activity"));
        cancelButton = (ImageButton) findViewById(R.id.btn_cancel);
        shareButton = (ImageButton) findViewById(R.id.btn_share);
        cancelButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        playerView = (PlayerView) findViewById(R.id.playerView);

        player = ExoPlayerFactory.newSimpleInstance(this);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
        // The extractor source reads the container format from the file at sharePath.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(sharePath), dataSourceFactory, new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
        player.prepare(mediaSource);

        // attach player to view 
        playerView.setPlayer(player);
        playerView.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the superclass call; onBackPressed and onClick use the player,
        // so they must not run after this point.
        player.release();
    }
}
