/*
 * Drives the home screen under Robolectric. It checks how remote config values, stored purchases
 * and granted permissions decide what the screen shows and where its buttons lead. Each test first
 * drops PrefsManager's cached instance, then builds a fresh activity through start, which also
 * drains the main looper so that work posted during setup has run before the assertions. Values
 * passed to FirebaseRemoteConfig.setFetched change the ad and slider behaviour that the later
 * tests check.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import editor.hyper.time.lapse.recorder.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshState() {
        // Nulling the cached instance makes the next PrefsManager.getInstance build a new manager
        // instead of reusing one that an earlier test filled.
        PrefsManager.instance = null;
    }

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs whatever setup posted to the main looper, so the ad and slider views checked
        // afterwards are in their settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Returns the headline text of the inflated native ad, or null when no ad layout was added to
     * mFlCustomAds, which lets a test tell a hidden-but-filled container from an empty one.
     */
    private static String adHeadline(MainActivity activity) {
        TextView headline = activity.mFlCustomAds.findViewById(R.id.ad_headline);
        return headline == null ? null : headline.getText().toString();
    }

    @Test
    public void startLoadsXmlDefaultsAndShowsTheNativeAd() {
        MainActivity activity = start();

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // With nothing fetched, these keys read their XML default values, and a key with no
        // default reads as the empty string rather than null.
        assertEquals("15", config.getString("recording_time"));
        assertEquals("1", config.getString("show_native_ads"));
        assertEquals("1", config.getString("show_native_ads_store"));
        assertEquals("0", config.getString("show_more_app"));
        assertEquals("", config.getString("no_such_key"));
        // With show_native_ads "1" and nothing bought, the ad container shows an inflated headline
        // and the store entry is visible. The more-apps slider stays gone because show_more_app is
        // "0".
        assertEquals(View.VISIBLE, activity.mFlCustomAds.getVisibility());
        assertNotNull(adHeadline(activity));
        assertEquals(View.VISIBLE, activity.mLlStore.getVisibility());
        assertEquals(View.GONE, activity.mSliderView.getVisibility());
    }

    @Test
    public void adRemovalPurchasesAndConfigHideTheAd() {
        // Owning only the ad-removal product hides the ad without inflating it but keeps the store
        // entry visible. Owning sku_unlock_all also makes the store entry INVISIBLE, which keeps
        // its layout space, unlike GONE.
        PrefsManager.getInstance().setUnlocked("sku_unlock_ads", true);
        MainActivity activity = start();
        assertEquals(View.GONE, activity.mFlCustomAds.getVisibility());
        assertNull(adHeadline(activity));
        assertEquals(View.VISIBLE, activity.mLlStore.getVisibility());

        PrefsManager.getInstance().setUnlocked("sku_unlock_all", true);
        activity = start();
        assertEquals(View.GONE, activity.mFlCustomAds.getVisibility());
        assertEquals(View.INVISIBLE, activity.mLlStore.getVisibility());

        // Clearing stored purchases and the cached manager returns the app to unpaid, so here the
        // ad is hidden only by show_native_ads being "0".
        PrefsManager.getInstance().editor.clear().commit();
        PrefsManager.instance = null;
        FirebaseRemoteConfig.setFetched("show_native_ads", "0");
        activity = start();
        assertEquals(View.GONE, activity.mFlCustomAds.getVisibility());
    }

    @Test
    public void moreAppsSliderFollowsConfigAndOpensTheStorePage() {
        FirebaseRemoteConfig.setFetched("show_more_app", "1");
        // The JSON holds one entry in its Apps array, which yields exactly one slide. The slide's
        // text is the entry's Description, and a tap opens the market details Uri built from its
        // PackageName.
        FirebaseRemoteConfig.setFetched("more_app",
                "{\"Apps\":[{\"PackageName\":\"com.example.one\",\"AppName\":\"One\",\"Description\":\"First\"}]}");
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.mSliderView.getVisibility());
        assertEquals(1, activity.sliderAdapter.getCount());

        View slide = activity.mSliderView.getChildAt(0);
        assertEquals("First", ((TextView) slide.findViewById(R.id.tv_auto_image_slider)).getText().toString());
        slide.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.one", opened.getDataString());

        // An empty more_app hides the slider even though show_more_app is still "1".
        FirebaseRemoteConfig.setFetched("more_app", "");
        assertEquals(View.GONE, start().mSliderView.getVisibility());
    }

    @Test
    public void cameraAndAlbumOpenWithPermissionElseTheDialog() {
        MainActivity activity = start();
        // Starting the screen requests permissions at once. Until they are granted, a camera tap
        // opens nothing and shows a dialog instead.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.tv_camera).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Once the camera and storage-read permissions are granted, the camera and album entries
        // start their activities, and the store entry starts StoreActivity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_camera).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_album).performClick();
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_store).performClick();
        assertEquals(StoreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinASecondExits() {
        MainActivity activity = start();
        // The first press only shows a toast. Idling 1100 ms, longer than one second, makes the
        // next press count as a first press again. Only a second press inside that window kills
        // the process.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
