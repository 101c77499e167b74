/*
 * Tests EditActivity on a short file clip in the app's storage folder. setUp writes the clip,
 * registers width, height and rotation metadata for its URI, creates a MainActivity instance
 * without running its lifecycle, and makes the fetched remote config answer 15 for recording_time.
 * open launches the editor with the clip as intent data. surfaceReady plays the render thread's
 * surface callback and drains the main looper; playback and the filter start only after it. The
 * tests cover the player-to-renderer wiring, the portrait and landscape panels, presets and
 * effects with the promo, the settings hand-off and recording into a dated file.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.Player;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.filter.VintageFilter;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * Set fresh in setUp for each test and passed as the editor's intent data.
     */
    public Uri uri;
    public SharedPreferences prefs;

    @Before
    public void setUp() throws IOException {
        // The clip lives in App.storageDir, the same folder that recordings end up in.
        File video = new File(App.storageDir, "clip.mp4");
        write(video);
        uri = Uri.fromFile(video);
        // A 1280x720 clip turned by 90 degrees: it is shown 720 wide and 1280 high.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // A rotation of 90 swaps width and height, so the renderer gets 720 by 1280.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // VintageFilter reads its shader key from the home screen's instance.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
        MainActivity.instance.matResult = "";
        prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
        // The home screen sets the config defaults; here the "server" answers the limit.
        FirebaseRemoteConfig.setFetched("recording_time", "15");
        // Activation makes the fetched value the one the editor reads.
        FirebaseRemoteConfig.activateFetched();
    }

    /**
     * Writes a few bytes so the file exists and is not empty.
     */
    public static void write(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
    }

    /**
     * The URI goes in as the intent's data, not as an extra.
     */
    public EditActivity open() {
        return Robolectric.buildActivity(EditActivity.class, new Intent().setData(uri)).setup().get();
    }

    // What the view's render thread does once its GL surface exists.
    public static void surfaceReady(EditActivity activity) {
        // Called on the test thread here, not on a render thread.
        activity.renderer.onSurfaceReady();
        // Runs what the callback posts to the main thread, such as starting playback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shows(ImageView view, int drawable) {
        // True only if the view's drawable was created from exactly that resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void videoUriPlaysThroughThePreviewRenderer() {
        EditActivity activity = open();

        // The player's current media item is the intent's URI.
        assertEquals(uri, activity.player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // Prepared: loading, or failed to load the clip's few bytes (an unprepared player is idle
        // without an error).
        assertTrue(activity.player.getPlaybackState() != Player.STATE_IDLE || activity.player.getPlayerError() != null);
        // The renderer hands its surface to the player and reports to the activity, and the view
        // draws through this renderer.
        assertSame(activity.player, activity.renderer.surfaceConsumer);
        assertSame(activity, activity.renderer.listener);
        assertSame(activity.renderer, activity.mRecordableSfView.renderer);
        // Width and height are swapped by the 90 degree rotation.
        assertEquals(720, activity.renderer.videoWidth);
        assertEquals(1280, activity.renderer.videoHeight);
        // Portrait: the bottom panel's set with record and edit controls, no camera controls.
        assertSame(activity.mBottomPanel, activity.mPanel);
        assertEquals(View.GONE, activity.mRlContainerH.getVisibility());
        assertEquals(View.GONE, activity.mBottomPanel.cameraControls.getVisibility());
        // Playback waits for the renderer's surface.
        assertFalse(activity.player.getPlayWhenReady());

        surfaceReady(activity);
        // Once the surface is ready, playback is requested and the filter is in place.
        assertTrue(activity.player.getPlayWhenReady());
        assertTrue(activity.renderer.effect instanceof VintageFilter);
        // The video frames go to a texture the renderer generated, not to texture 0.
        assertNotEquals(0, activity.renderer.textures[0]);
    }

    @Test
    public void landscapeUsesTheRightPanelColumn() {
        // The landscape qualifier must be set before the activity is built for the landscape
        // layout to load.
        RuntimeEnvironment.setQualifiers("+land");
        EditActivity activity = open();

        assertSame(activity.mRightPanel, activity.mPanel);
        // In landscape the time label is the one in the right column.
        assertSame(activity.mRtvTimeH, activity.mRtvTime);
        assertEquals(View.GONE, activity.mRlContainerV.getVisibility());
        // The right column stacks its first child's controls and the edit controls vertically.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) activity.mRightPanel.getChildAt(0)).getOrientation());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) activity.mRightPanel.editControls).getOrientation());
        // Settings can be reached from the landscape column too.
        activity.mRightPanel.mRimgvSetting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void presetAndEffectAreAppliedAndSaved() {
        EditActivity activity = open();
        surfaceReady(activity);
        VintageFilter filter = (VintageFilter) activity.renderer.effect;

        // Preset 2 is saved, and the indicators move from 0 to 2.
        activity.mRimgvP2.performClick();
        assertEquals(2, prefs.getInt("preset_pref", 0));
        assertTrue(shows(activity.mImgvIndicator2, R.drawable.ic_indicator_active));
        assertTrue(shows(activity.mImgvIndicator0, R.drawable.ic_indicator_deactive));
        // The faded preset turns vintage and grain on.
        assertTrue(shows(activity.mImgvCbVintage, R.drawable.ic_checkbox_on));
        assertTrue(shows(activity.mImgvCbGrain, R.drawable.ic_checkbox_on));

        // Toggling grain off after the preset zeroes the filter's noise and saves 0.
        activity.findViewById(R.id.ll_option_grain).performClick();
        assertEquals(0f, filter.noise, 0f);
        // The -1 default makes a missing key fail.
        assertEquals(0f, prefs.getFloat("VT_NOISE", -1f), 0f);
        assertTrue(shows(activity.mImgvCbGrain, R.drawable.ic_checkbox_off));

        // Unpaid, preset 4 shows the promo, disables recording and is not saved.
        activity.mRimgvP4.performClick();
        assertEquals(View.VISIBLE, activity.mRlPurchaseContainer.getVisibility());
        assertFalse(activity.mPanel.getRecordButton().isEnabled());
        // The locked preset leaves the saved preset at 2.
        assertEquals(2, prefs.getInt("preset_pref", 0));
        activity.mBtnClosePurchaseDialog.performClick();
        assertEquals(View.GONE, activity.mRlPurchaseContainer.getVisibility());
        assertTrue(activity.mPanel.getRecordButton().isEnabled());
        // After closing, the in-memory preset is back to the saved 2.
        assertEquals(2, activity.preset);
    }

    @Test
    public void leavingThePromoAnyWayAppliesTheSavedPresetAndEnablesRecording() {
        EditActivity activity = open();
        surfaceReady(activity);
        VintageFilter filter = (VintageFilter) activity.renderer.effect;
        View record = activity.mPanel.getRecordButton();
        // Fresh install: the saved preset is 0, so closing the promo turns the paid look off.
        activity.mRimgvP4.performClick();
        // Closing the promo reapplies saved preset 0, so the filter's effect is off again.
        activity.mBtnClosePurchaseDialog.performClick();
        assertEquals(0, filter.activeEffect);

        // The effect button after preset 5 hides the promo, re-enables recording and keeps the
        // effect off.
        activity.mRimgvP5.performClick();
        activity.mPanel.mRimgvEffect.performClick();
        assertEquals(View.GONE, activity.mRlPurchaseContainer.getVisibility());
        assertTrue(record.isEnabled());
        assertEquals(0, filter.activeEffect);

        // Choosing free preset 2 after preset 5 also leaves recording enabled.
        activity.mRimgvP5.performClick();
        activity.mRimgvP2.performClick();
        assertTrue(record.isEnabled());
    }

    @Test
    public void settingsButtonPassesEditModeAndUri() {
        EditActivity activity = open();

        // The setting button of the panel in use, which is the bottom panel in portrait.
        activity.mPanel.mRimgvSetting.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Settings gets "1" as the parent extra and the clip URI as data, and the editor finishes.
        assertEquals("1", next.getStringExtra("parent_setting_activity"));
        assertEquals(uri, next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordThenStopLandsADatedFileAndOpensTheViewer() throws IOException {
        EditActivity activity = open();
        surfaceReady(activity);

        // The first click on the record button starts recording and shows the time label.
        activity.mPanel.getRecordButton().performClick();
        assertTrue(activity.recording);
        assertEquals(View.VISIBLE, activity.mRtvTime.getVisibility());
        // The recorder's output, which Robolectric's MediaRecorder does not write.
        write(activity.tempVideo);

        // The second click stops; the looper then runs the posted work of moving the file and
        // opening the viewer.
        activity.mPanel.getRecordButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.recording);
        // The temp file is moved away, not kept next to the dated copy.
        assertFalse(activity.tempVideo.exists());
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), viewer.getComponent().getClassName());
        File dated = new File(viewer.getStringExtra("share_path"));
        assertEquals(App.storageDir, dated.getParentFile());
        // The dated name is VID_, eight digits, an underscore, six digits and .mp4.
        assertTrue(dated.getName().matches("VID_\\d{8}_\\d{6}\\.mp4"));
        assertTrue(dated.exists());
        // The viewer gets "0" as parent_activity, the same value the camera screen sends.
        assertEquals("0", viewer.getStringExtra("parent_activity"));
    }
}
