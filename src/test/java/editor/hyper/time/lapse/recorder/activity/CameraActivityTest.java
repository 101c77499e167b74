/*
 * Robolectric tests for CameraActivity on a shadowed camera2 device and MediaRecorder. setUp
 * grants the camera, audio and storage permissions, adds camera 0 with one 1280x720 output size
 * and a flash unit, and creates MainActivity first. startWithSurface builds the screen and plays
 * the surface callbacks, so the renderer becomes ready and the camera opens. waitUntil then pumps
 * the main looper while background work finishes. Each activity that startWithSurface records is
 * torn down by destroying its surface. The tests drive recording, the time limit, presets and the
 * purchase promo, the torch, ratio switches, effect toggles and the cancel dialog.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import app.filter.VintageFilter;
import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;
import prefs.PrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * Filled only by startWithSurface; activities built directly in a test are not torn down.
     */
    private final List<CameraActivity> started = new ArrayList<>();

    /**
     * Robolectric's camera device posts session callbacks only to a given Handler; on a device a
     * null Handler means the calling thread's looper, which CameraActivity relies on. Registered
     * for all tests in robolectric.properties.
     */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class NullHandlerCameraDevice extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                                            Handler handler) throws CameraAccessException {
            // Only a null handler is replaced, by one on the calling thread's looper; a given
            // handler passes through unchanged.
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /** Keeps the orientation hint, which Robolectric's recorder drops. Registered in robolectric.properties. */
    @Implements(MediaRecorder.class)
    public static class HintRecorder extends ShadowMediaRecorder {
        /**
         * -1 means setOrientationHint was never called, so a test can tell an unset hint from 0.
         */
        int orientationHint = -1;

        @Implementation
        protected void setOrientationHint(int degrees) {
            orientationHint = degrees;
        }
    }

    @Before
    public void setUp() {
        // Drops the preferences singleton so an unlock set by one test does not carry into the
        // next.
        PrefsManager.instance = null;
        Application app = (Application) App.context;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Builds the characteristics through Robolectric's shadow and sets the two keys the tests
        // need before the camera is registered.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).build());
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Registers them as camera "0" with the shadow camera manager.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
        // The home screen runs first: it loads the remote config defaults and the filter's shader key.
        Robolectric.buildActivity(MainActivity.class).create();
    }

    @After
    public void tearDown() {
        // Calls surfaceDestroyed on a copy of the callback list, since a callback may unregister
        // itself while the loop runs.
        for (CameraActivity a : started) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(a.mRecordableSfView).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceDestroyed(holder);
        }
    }

    /** Starts the screen and gives its view a surface; the camera opens once the renderer is ready. */
    private CameraActivity startWithSurface() {
        // setup runs the lifecycle up to resume, but the camera still waits for a surface.
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        started.add(a);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(a.mRecordableSfView).getFakeSurfaceHolder();
        // The same fake holder's callbacks get surfaceCreated and then a 320x480 surfaceChanged,
        // which is what lets the renderer get ready.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        holder.emitSurfaceChanged(0, 320, 480);
        return a;
    }

    /** Runs the main looper until done holds, failing after 20 seconds. */
    private static void waitUntil(String failure, BooleanSupplier done) throws Exception {
        // The deadline is taken once; the condition is checked before each pass, so a condition
        // that already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // Fails with the given message only after 20 seconds have passed with the condition
            // still false.
            assertTrue(failure, System.currentTimeMillis() < end);
            // Runs everything already posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // Lets work on other threads move on between passes.
            Thread.sleep(10);
        }
    }

    /** Starts the screen with a surface and waits until the camera session runs. */
    private CameraActivity startCamera() throws Exception {
        CameraActivity a = startWithSurface();
        // Both the capture session and the view's recorder must exist before a test can record.
        waitUntil("camera did not open", () -> a.captureSession != null && a.mRecordableSfView.mediaRecorder != null);
        return a;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.context);
    }

    private static int resId(ImageView v) {
        // Works only for drawables Robolectric recorded as created from a resource id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void writeRecorderOutput(CameraActivity a) throws Exception {
        // The shadowed MediaRecorder writes nothing; stand in for the encoder's output file.
        FileOutputStream out = new FileOutputStream(a.tempVideo);
        // These bytes are written to the activity's temp file so that stopping has an existing
        // file to move.
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
    }

    private static void assertViewerOpened(CameraActivity a) {
        // Runs the posted work of stopping first, so the viewer start and the scan broadcast have
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("0", viewer.getStringExtra("parent_activity"));
        File video = new File(viewer.getStringExtra("share_path"));
        assertEquals(App.storageDir, video.getParentFile());
        // The name must be VID_, eight digits, an underscore, six digits and .mp4.
        assertTrue(video.getName(), video.getName().matches("VID_\\d{8}_\\d{6}\\.mp4"));
        assertTrue(video.exists());
        assertFalse(a.tempVideo.exists());
        boolean scanned = false;
        for (Intent i : shadowOf((Application) App.context).getBroadcastIntents()) {
            // |= keeps true once any broadcast scans exactly this file.
            scanned |= "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction())
                    && Uri.fromFile(video).equals(i.getData());
        }
        assertTrue("not scanned", scanned);
    }

    @Test
    public void recordTicksAndStopsIntoDatedFileThenOpensViewer() throws Exception {
        CameraActivity a = startCamera();
        View record = a.mBottomPanel.getRecordButton();
        // The first click starts recording; the same button stops it later.
        record.performClick();
        assertTrue(a.recording);
        HintRecorder recorder = Shadow.extract(a.mRecordableSfView.mediaRecorder);
        // The recorder is read through the shadow registered in robolectric.properties.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Fresh install: the orientation that Settings shows selected, landscape 16:9.
        assertEquals(270, recorder.orientationHint);
        assertEquals(View.VISIBLE, a.mRtvTime.getVisibility());

        // The TickTimer's ticks reach the time label.
        waitUntil("no tick", () -> !a.mRtvTime.getText().toString().equals("00:00"));
        // Whatever the elapsed time is, the label keeps the two-digit minutes:seconds form.
        assertTrue(a.mRtvTime.getText().toString().matches("\\d\\d:\\d\\d"));

        // Written before the stop click, since stopping moves this file into storage.
        writeRecorderOutput(a);
        record.performClick();
        assertFalse(a.recording);
        assertEquals(View.GONE, a.mRtvTime.getVisibility());
        assertViewerOpened(a);
    }

    @Test
    public void unpaidRecordingStopsAtTheLimitAndUnlockedTimeHasNone() throws Exception {
        CameraActivity a = startCamera();
        // Unlocked time is off after setUp, so the limit applies.
        a.mBottomPanel.getRecordButton().performClick();
        writeRecorderOutput(a);
        // 15 s of output at speed 2.01, plus one second: 31150 ms.
        a.onTick(31000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.recording);
        // 31000 ms is 150 ms short of the limit and keeps recording; 31200 ms is 50 ms past it,
        // and the controller is canceled at once, while recording stops once the looper runs.
        a.onTick(31200);
        assertTrue(a.timelapseController.canceled);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.recording);
        assertViewerOpened(a);

        // With time unlocked, even an hour of ticks (3600000 ms) must not cancel.
        PrefsManager.getInstance().setUnlocked("sku_unlock_time", true);
        CameraActivity b = startCamera();
        b.mBottomPanel.getRecordButton().performClick();
        // Called directly, so no real time needs to pass.
        b.onTick(3600000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.recording);
        assertFalse(b.timelapseController.canceled);
    }

    @Test
    public void freePresetIsAppliedAndSavedLockedOneShowsPromo() throws Exception {
        CameraActivity a = startCamera();
        VintageFilter filter = (VintageFilter) a.renderer.effect;
        // Preset 2 is free: its contrast goes straight to the filter and both the preset index and
        // the contrast are saved.
        a.mRimgvP2.performClick();
        assertEquals(2, prefs().getInt("preset_pref", -1));
        assertEquals(1.4f, filter.contrast, 0f);
        assertEquals(1.4f, prefs().getFloat("VT_CONTRAST", 0f), 0f);
        // Indicator 2 is the one that turns active.
        assertEquals(R.drawable.ic_indicator_active, resId(a.mImgvIndicator2));

        // Preset 4 is locked while unpaid.
        a.mRimgvP4.performClick();
        assertEquals(View.VISIBLE, a.mRlPurchaseContainer.getVisibility());
        assertFalse(a.mBottomPanel.getRecordButton().isEnabled());
        // The locked choice is not saved; the saved preset stays 2.
        assertEquals(2, prefs().getInt("preset_pref", -1));

        // Closing the promo brings back the saved preset and recording.
        a.mBtnClosePurchaseDialog.performClick();
        assertEquals(View.GONE, a.mRlPurchaseContainer.getVisibility());
        assertTrue(a.mBottomPanel.getRecordButton().isEnabled());
        // The in-memory preset is back to the saved 2, with its contrast reapplied.
        assertEquals(2, a.preset);
        assertEquals(1.4f, filter.contrast, 0f);

        // The default preset clears the colour tint that the warm one leaves.
        a.mRimgvP3.performClick();
        // Preset 1 must reset the red saturation and brightness to 0 after preset 3.
        a.mRimgvP1.performClick();
        assertEquals(0f, filter.saturationR, 0f);
        assertEquals(0f, filter.brightnessR, 0f);
    }

    @Test
    public void leavingThePromoAnyWayAppliesTheSavedPresetAndEnablesRecording() throws Exception {
        CameraActivity a = startCamera();
        VintageFilter filter = (VintageFilter) a.renderer.effect;
        View record = a.mBottomPanel.getRecordButton();
        // Fresh install: the saved preset is 0, so closing the promo turns the paid look off.
        a.mRimgvP4.performClick();
        // While the promo shows, the locked preset's effect is already applied to the filter.
        assertEquals(1, filter.activeEffect);
        a.mBtnClosePurchaseDialog.performClick();
        // Closing reapplies saved preset 0, both on the filter and in the saved VT_ACTIVE_EFFECT.
        assertEquals(0, filter.activeEffect);
        assertEquals(0, prefs().getInt("VT_ACTIVE_EFFECT", -1));

        // Pressing the effect button after preset 5 must also hide the promo and re-enable
        // recording without keeping its look.
        a.mRimgvP5.performClick();
        a.mBottomPanel.mRimgvEffect.performClick();
        assertEquals(View.GONE, a.mRlPurchaseContainer.getVisibility());
        assertTrue(record.isEnabled());
        assertEquals(0, filter.activeEffect);

        // Choosing free preset 2 after preset 5 also leaves the promo hidden and saves 2.
        a.mRimgvP5.performClick();
        a.mRimgvP2.performClick();
        assertEquals(View.GONE, a.mRlPurchaseContainer.getVisibility());
        assertTrue(record.isEnabled());
        assertEquals(2, prefs().getInt("preset_pref", -1));
    }

    @Test
    public void torchStaysOnAcrossAReopen() throws Exception {
        CameraActivity a = startCamera();
        // The flash button sets torch mode on the current request builder.
        a.mBottomPanel.mRimgvFlash.performClick();
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) a.captureRequestBuilder.get(CaptureRequest.FLASH_MODE));

        // The ratio switch reopens the camera with a new builder, so a changed reference shows the
        // reopen finished.
        CaptureRequest.Builder before = a.captureRequestBuilder;
        a.onBtnRatio(null);
        waitUntil("camera did not reopen", () -> a.captureRequestBuilder != before);
        // After the reopen the flag, the icon and the new request all keep the torch.
        assertTrue(a.flashOn);
        assertEquals(R.drawable.ic_flash_on, resId(a.mBottomPanel.mRimgvFlash));
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) a.captureRequestBuilder.get(CaptureRequest.FLASH_MODE));
    }

    @Test
    public void ratioSwitchBeforeTheSessionIsConfiguredReopensOnTheRenderersTexture() throws Exception {
        CameraActivity a = startWithSurface();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        // One task at a time, until the device is open and its session not yet configured.
        while (a.cameraDevice == null) {
            assertTrue("camera did not open", System.currentTimeMillis() < end);
            // Runs one task at a time rather than idling, so the loop stops right after the device
            // opens and before its session is configured.
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        // Confirms the switch below really happens in the gap between an open device and a
        // configured session.
        assertNull(a.captureSession);
        CameraDevice first = a.cameraDevice;
        a.onBtnRatio(null);
        // Waits for a different device and a configured session.
        waitUntil("camera did not reopen", () -> a.cameraDevice != null && a.cameraDevice != first && a.captureSession != null);
        // The preview is built on the texture the renderer generated, not on texture 0.
        assertNotEquals(0, a.cameraTextureId);
        assertEquals(a.renderer.textures[0], a.cameraTextureId);
    }

    @Test
    public void withoutCameraPermissionTheLockStaysFreeForARatioSwitch() {
        shadowOf((Application) App.context).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Calling openCamera directly without camera permission must return without keeping the
        // semaphore's permit.
        a.openCamera();
        // The one permit is still free.
        assertEquals(1, a.cameraLock.availablePermits());
        // closeCamera takes the permit; it would wait forever if openCamera had kept it.
        a.onBtnRatio(null);
        assertEquals(1, a.cameraLock.availablePermits());
        assertNull(a.cameraDevice);
    }

    @Test
    public void effectTogglesFlipTheirCheckboxAndSavedValue() throws Exception {
        CameraActivity a = startCamera();
        // The effect button opens the effects panel with grain unchecked on a fresh install.
        a.mBottomPanel.mRimgvEffect.performClick();
        assertEquals(View.VISIBLE, a.mRlEffect.getVisibility());
        assertEquals(R.drawable.ic_checkbox_off, resId(a.mImgvCbGrain));

        a.findViewById(R.id.ll_option_grain).performClick();
        assertEquals(R.drawable.ic_checkbox_on, resId(a.mImgvCbGrain));
        // Checking grain saves 0.5 to VT_NOISE; the 0f default makes a missing key fail.
        assertEquals(0.5f, prefs().getFloat("VT_NOISE", 0f), 0f);
        a.findViewById(R.id.ll_option_grain).performClick();
        assertEquals(R.drawable.ic_checkbox_off, resId(a.mImgvCbGrain));
        // Unchecking saves 0; the 1f default makes a missing key fail.
        assertEquals(0f, prefs().getFloat("VT_NOISE", 1f), 0f);

        // Shake is saved as a boolean, not a float.
        a.findViewById(R.id.ll_option_shake).performClick();
        assertEquals(R.drawable.ic_checkbox_on, resId(a.mImgvCbShake));
        assertTrue(prefs().getBoolean("VT_SHAKE", false));
    }

    @Test
    public void cancelDialogOkReturnsHome() {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The cancel button opens a confirmation dialog.
        a.mRimgvCancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses: nothing is started.
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Back shows the same confirmation as the cancel button.
        a.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        Intent home = shadowOf(a).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
