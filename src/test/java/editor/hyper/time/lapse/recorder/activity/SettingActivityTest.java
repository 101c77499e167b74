/*
 * Checks the settings screen in the two modes chosen by the parent_setting_activity extra: "0"
 * when it is opened from the camera, and "1" when it is opened from the editor with a video Uri as
 * intent data. start drops PrefsManager's cached instance before every build. Results are read
 * from the default shared preferences and from the drawable resource behind each radio image.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity start(String mode, Uri uri) {
        PrefsManager.instance = null;
        Intent intent = new Intent(App.context, SettingActivity.class)
                .putExtra("parent_setting_activity", mode).setData(uri);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.context);
    }

    private int radio(SettingActivity a, int id) {
        // Reads the resource id that the radio ImageView's drawable was created from, so a test
        // can tell ic_radio_on from ic_radio_off without comparing pixels.
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cameraModeRowsSaveRatioAndOrientationAndBackReturnsToCamera() {
        SettingActivity a = start("0", null);
        // In camera mode with empty preferences, the 16:9 landscape row starts selected and one ad
        // view is added to mFlCustomAds.
        assertEquals(R.drawable.ic_radio_on, radio(a, R.id.radio_landscape_169));
        assertEquals(1, a.mFlCustomAds.getChildCount());

        // Each row stores a ratio flag and an orientation. Portrait 3:4 writes false and 0, while
        // landscape 4:3 writes false and 270, so the two values together identify the chosen row
        // and its radio alone turns on.
        a.findViewById(R.id.rl_portrait_34).performClick();
        assertFalse(prefs().getBoolean("pref_ratio", true));
        assertEquals(0, prefs().getInt("pref_orientation", -1));
        assertEquals(R.drawable.ic_radio_on, radio(a, R.id.radio_portrait_34));
        assertEquals(R.drawable.ic_radio_off, radio(a, R.id.radio_landscape_169));

        a.findViewById(R.id.rl_landscape_43).performClick();
        assertFalse(prefs().getBoolean("pref_ratio", true));
        assertEquals(270, prefs().getInt("pref_orientation", -1));

        // In camera mode, back starts the camera screen and finishes this one.
        a.findViewById(R.id.ll_back).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editModeIgnoresRowTapsAndBackGoesToEditorWithTheUri() {
        Uri uri = Uri.parse("file:///sdcard/clip.mp4");
        // With active_pref true in edit mode, no ad view is added, and the rows are dimmed to half
        // alpha.
        prefs().edit().putBoolean("active_pref", true).commit();
        SettingActivity a = start("1", uri);
        assertEquals(0, a.mFlCustomAds.getChildCount());
        assertEquals(0.5f, a.mRlPortrait34.getAlpha(), 0f);

        // In edit mode a row tap stores nothing: the saved values are not the portrait ones, and
        // the portrait radio stays off.
        a.findViewById(R.id.rl_portrait_34).performClick();
        assertTrue(prefs().getBoolean("pref_ratio", false));
        assertEquals(270, prefs().getInt("pref_orientation", -1));
        assertEquals(R.drawable.ic_radio_off, radio(a, R.id.radio_portrait_34));

        // In edit mode, back starts the editor and passes the same Uri along as intent data.
        a.onBackPressed();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uri, next.getData());
    }

    @Test
    public void speedIsShownWhileDraggingAndSavedOnRelease() {
        SettingActivity a = start("0", null);
        SeekBar bar = a.mSbSpeed;
        // setProgress updates the label at once but writes nothing; the speed is saved only when
        // tracking stops. Progress 10 shows "3.0 X" while 3.01 is stored, so the label rounds to
        // one decimal.
        bar.setProgress(10);
        assertEquals("3.0 X", a.mTvSpeedInfo.getText().toString());
        assertFalse(prefs().contains("pref_speed"));

        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(3.01f, prefs().getFloat("pref_speed", 0f), 0.0001f);

        bar.setProgress(24);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // A new activity restores both the label and the bar position from the saved speed, so the
        // mapping between progress and speed must round-trip progress 24.
        SettingActivity again = start("0", null);
        assertEquals("4.4 X", again.mTvSpeedInfo.getText().toString());
        assertEquals(24, again.mSbSpeed.getProgress());
    }
}
