/*
 * Shows a camera2 preview through an OpenGL renderer and records it as a time-lapse, with filter
 * presets, flash, camera switching, a 9:16 or 3:4 frame and a purchase promo. onResume creates the
 * CameraRenderer and gives it to the surface view. When the renderer reports onReady, openCamera
 * runs on the UI thread and takes the cameraLock permit. stateCallback.onOpened then binds a
 * SurfaceTexture to the renderer's texture, picks a preview size and creates a session, and
 * sessionCallback.onConfigured starts the repeating preview request. A TickTimer drives recording
 * through onTick, which enforces recordingLimit, and the chosen preset is kept in shared
 * preferences and read back by applyPreset.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.dialog.BaseDialog;
import editor.hyper.time.lapse.recorder.dialog.ConfirmDialog;
import app.filter.BaseFilter;
import app.filter.VintageFilter;
import editor.hyper.time.lapse.recorder.glview.RecordableSfView;
import editor.hyper.time.lapse.recorder.menu.BottomPanel;
import menu.MenuListener;
import prefs.PrefsManager;
import render.CameraRenderer;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateImageView;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateLayout;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateTextView;
import timer.TickTimer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Listens to three sources: the renderer (onReady), bottom-panel and layout clicks (onMenuItem and
 * the onBtn/onShow handlers), and the timer (onTick). Its fields are public and are handed to
 * helper runnables that receive this activity.
 */
public class CameraActivity extends Activity implements CameraRenderer.ReadyListener, MenuListener, TickTimer.TickListener {
    public static final String TAG = CameraActivity.class.getSimpleName();

    @BindView(R.id.camera_view)
    public AspectRatioFrameLayout mCameraView;
    @BindView(R.id.surface_view)
    public RecordableSfView mRecordableSfView;
    @BindView(R.id.bottom_panel)
    public BottomPanel mBottomPanel;
    @BindView(R.id.ll_effect)
    public LinearLayout mLlEffect;
    @BindView(R.id.imgv_cb_grain)
    public ImageView mImgvCbGrain;
    @BindView(R.id.imgv_cb_vintage)
    public ImageView mImgvCbVintage;
    @BindView(R.id.imgv_cb_screen)
    public ImageView mImgvCbScreen;
    @BindView(R.id.imgv_cb_leak)
    public ImageView mImgvCbLeak;
    @BindView(R.id.imgv_cb_edge)
    public ImageView mImgvCbEdge;
    @BindView(R.id.imgv_cb_shake)
    public ImageView mImgvCbShake;
    @BindView(R.id.tv_cb_grain)
    public TextView mTvCbGrain;
    @BindView(R.id.tv_cb_vintage)
    public TextView mTvCbVintage;
    @BindView(R.id.tv_cb_screen)
    public TextView mTvCbScreen;
    @BindView(R.id.tv_cb_leak)
    public TextView mTvCbLeak;
    @BindView(R.id.tv_cb_edge)
    public TextView mTvCbEdge;
    @BindView(R.id.tv_cb_shake)
    public TextView mTvCbShake;

    @BindView(R.id.rimgv_pro)
    public RotateImageView mRimgvPro;
    /**
     * Row holding the six preset buttons. It is dimmed to half alpha while preset 0 (effect off)
     * is selected and fully opaque for the other presets.
     */
    @BindView(R.id.ll_6_option)
    public LinearLayout mLl6Option;
    @BindView(R.id.rimgv_p0)
    public RotateImageView mRimgvP0;
    @BindView(R.id.rimgv_p1)
    public RotateImageView mRimgvP1;
    @BindView(R.id.rimgv_p2)
    public RotateImageView mRimgvP2;
    @BindView(R.id.rimgv_p3)
    public RotateImageView mRimgvP3;
    @BindView(R.id.rimgv_p4)
    public RotateImageView mRimgvP4;
    @BindView(R.id.rimgv_p5)
    public RotateImageView mRimgvP5;
    @BindView(R.id.rl_effect)
    public RotateLayout mRlEffect;
    @BindView(R.id.rimgv_cancel)
    public RotateImageView mRimgvCancel;
    @BindView(R.id.rtv_time)
    public RotateTextView mRtvTime;

    /**
     * While this promo is visible the record button is disabled. Both of its buttons go through
     * onMenuItem, which hides it again.
     */
    @BindView(R.id.rl_purchase_container)
    public RotateLayout mRlPurchaseContainer;
    @BindView(R.id.btn_close_purchase_dialog)
    public Button mBtnClosePurchaseDialog;
    @BindView(R.id.btn_purchase)
    public Button mBtnPurchase;
    @BindView(R.id.tv_guide_try)
    public TextView mTvGuideTry;

    /**
     * One indicator per preset, 0 to 5. For presets 0 to 5, updatePresetIndicators gives the
     * active drawable to exactly one of them.
     */
    @BindView(R.id.imgv_indicator0)
    public ImageView mImgvIndicator0;
    @BindView(R.id.imgv_indicator1)
    public ImageView mImgvIndicator1;
    @BindView(R.id.imgv_indicator2)
    public ImageView mImgvIndicator2;
    @BindView(R.id.imgv_indicator3)
    public ImageView mImgvIndicator3;
    @BindView(R.id.imgv_indicator4)
    public ImageView mImgvIndicator4;
    @BindView(R.id.imgv_indicator5)
    public ImageView mImgvIndicator5;

    /**
     * True from onOpened until the device is closed. openCamera returns early only when this flag
     * is set and cameraDevice is non-null.
     */
    public boolean cameraOpened = false;
    /**
     * Position in CameraManager.getCameraIdList(). The switch button flips it between 0 and 1, and
     * openCamera resets it to 0 when it is past the end of the list, for example 1 on a device
     * with a single camera.
     */
    public int cameraIndex = 0;
    /**
     * onMenuItem reads this to decide whether the record button starts or stops the timer.
     */
    public boolean recording = false;
    public boolean effects;
    /**
     * True selects a 9:16 frame and false selects 3:4. It is persisted under "pref_ratio" by
     * updateAspectRatio.
     */
    public boolean wideRatio;
    /**
     * Device orientation snapped to 0, 90, 180 or 270 degrees. It starts at 0, so the first sensor
     * reading is compared against 0 by the hysteresis branch.
     */
    public int orientation;
    /**
     * The orientation last pushed to the rotatable controls, so they are only re-rotated when the
     * snapped value changes.
     */
    public int lastOrientation = 0;
    /**
     * Output file for the recorder set up in onResume. onDestroy deletes it.
     */
    public File tempVideo;

    /**
     * Set in onOpened for the current cameraIndex. hasFlash throws CameraAccessException while
     * this is still null.
     */
    public CameraCharacteristics cameraCharacteristics;
    /**
     * GL texture name that the camera SurfaceTexture is bound to; see onOpened for how 0 and -1
     * are handled.
     */
    public int cameraTextureId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    /**
     * Rebuilt on every onOpened. It is shared by onOpened, onConfigured and setFlashMode, so a
     * flash mode set on it is carried into every later build().
     */
    public CaptureRequest.Builder captureRequestBuilder;
    public SurfaceTexture surfaceTexture;
    /**
     * Surfaces passed to createCaptureSession. Each onOpened releases and clears the previous ones
     * before adding the new one.
     */
    public List<Surface> previewSurfaces;
    public CameraRenderer renderer;

    public TickTimer timelapseController;
    public OrientationListener orientationListener;
    public PrefsManager billingManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * -1 means no limit. Otherwise it is the integer value of the remote config key
     * "recording_time", which onTick scales by the speed setting to get the stop time.
     */
    public int recordingLimit;
    public FirebaseRemoteConfig remoteConfig;
    public InterstitialAd interstitialAd;
    public boolean flashOn = false;
    /**
     * Selected preset, 0 to 5. applyPreset overwrites it from "preset_pref", so the saved value
     * wins whenever the camera opens or the promo closes.
     */
    public int preset;

    /**
     * One permit shared by openCamera, closeCamera, the three device callbacks and onPause.
     */
    public Semaphore cameraLock = new Semaphore(1);

    /**
     * Only prepares views, preferences, ads, the timer and the storage folder. The camera is not
     * opened here; that waits for the renderer created in onResume to report onReady.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        View decorView = getWindow().getDecorView();
        // Lays content out behind the system bars and hides them. Plain IMMERSIVE brings the bars
        // back after a swipe, which is why the cancel dialog's CANCEL button sets these flags
        // again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);

        // A PrefsManager singleton. It is queried with sku strings to decide what is unlocked.
        billingManager = PrefsManager.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
        prefsEditor = prefs.edit();
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // The Mobile Ads SDK is initialized and the interstitial gets its unit id here, before
        // showInterstitialThenShare loads it.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(App.context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AssetManager am = App.context.getAssets();
        // Locale.US formatting yields "fonts/FunctionPro-Medium.otf". The single Typeface loaded
        // here is shared by the time label, the effect labels and the promo texts.
        Typeface typeface = Typeface.createFromAsset(am,
                String.format(Locale.US, "fonts/%s", "FunctionPro-Medium.otf"));
        mRtvTime.setTypeface(typeface);
        // A 1px black shadow offset by 1,1 keeps the time label readable over a bright preview.
        mRtvTime.setShadowLayer(1, 1, 1, getResources().getColor(R.color.black));

        mTvCbVintage.setTypeface(typeface);
        mTvCbGrain.setTypeface(typeface);
        mTvCbScreen.setTypeface(typeface);
        mTvCbLeak.setTypeface(typeface);
        mTvCbEdge.setTypeface(typeface);
        mTvCbShake.setTypeface(typeface);
        mTvGuideTry.setTypeface(typeface);
        mBtnPurchase.setTypeface(typeface);
        mBtnClosePurchaseDialog.setTypeface(typeface);

        orientationListener = new OrientationListener(this);
        mBottomPanel.setListener(this);
        effects = false;
        // Fails at once with NullPointerException if binding left the surface view null, rather
        // than later inside onResume.
        Objects.requireNonNull(mRecordableSfView);

        // Starts in capture mode: the record and camera controls are shown and the edit controls
        // are hidden.
        mBottomPanel.recordControls.setVisibility(View.VISIBLE);
        mBottomPanel.cameraControls.setVisibility(View.VISIBLE);
        mBottomPanel.editControls.setVisibility(View.GONE);
        // The timer reports back through its listener field to onTick, onFinish and onStopped on
        // this activity.
        timelapseController = new TickTimer();
        timelapseController.listener = this;

        mRtvTime.setVisibility(View.GONE);

        // The pro badge is hidden only when "sku_unlock_all" is owned. onResume repeats this
        // check.
        if (billingManager.isUnlocked("sku_unlock_all")) {
            mRimgvPro.setVisibility(View.GONE);
        } else {
            mRimgvPro.setVisibility(View.VISIBLE);
        }
        // Either unlock removes the limit. Otherwise Integer.parseInt throws NumberFormatException
        // if the remote value is not a decimal integer.
        if (billingManager.isUnlocked("sku_unlock_all") || billingManager.isUnlocked("sku_unlock_time")) {
            recordingLimit = -1;
        } else {
            recordingLimit = Integer.parseInt(remoteConfig.getString("recording_time"));
        }

        // The ratio defaults to wide. updateAspectRatio both resizes the container and writes the
        // value back.
        wideRatio = prefs.getBoolean("pref_ratio", true);
        updateAspectRatio();

        File folder = App.storageDir;
        // When App.storageDir is missing and external storage is mounted, a folder named after the
        // app is created at the external storage root; otherwise App.storageDir itself is created.
        // tempVideo is placed in App.storageDir in both cases.
        if (!folder.exists()) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                folder =
                        new File(Environment.getExternalStorageDirectory(),
                                getResources().getString(R.string.app_name));
            folder.mkdirs();
        }
        tempVideo = new File(App.storageDir, "temp_test_video.mp4");
    }

    /**
     * Turns raw sensor degrees into a snapped quarter-turn orientation with hysteresis. It rotates
     * the on-screen controls when that orientation changes and tells the surface view on every
     * reading.
     */
    public class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int rotation) {
            // The sensor reports ORIENTATION_UNKNOWN, for example when the device lies flat; the
            // last orientation is kept.
            if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN)
                return;

            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                // Rounds to the nearest multiple of 90 and maps 360 to 0. For example 130 gives
                // 175/90 = 1, so 90, and 350 gives 395/90 = 4, so 360 % 360 = 0.
                orientation = (rotation + 45) / 90 * 90 % 360;
            } else {
                // The snapped value changes only when the reading is at least 50 degrees from it,
                // measured the short way round. From 0, a reading of 320 gives min(320, 40) = 40
                // and stays 0; a reading of 300 gives 60 and becomes (345/90)*90 = 270.
                int diff = Math.abs(rotation - orientation);
                if (Math.min(diff, 360 - diff) >= 50) {
                    orientation = (rotation + 45) / 90 * 90 % 360;
                }
            }

            // Controls are re-rotated only on a change, and the animated ones are passed true. The
            // surface view below is updated on every reading.
            if (orientation != lastOrientation) {
                mBottomPanel.setOrientation(orientation);
                mRlEffect.setOrientation(orientation);
                mRimgvPro.setOrientation(orientation, true);
                mRlPurchaseContainer.setOrientation(orientation);
                mRtvTime.setOrientation(orientation, true);
                lastOrientation = orientation;
            }

            mRecordableSfView.setOrientation(orientation);
        }
    }

    /**
     * Closes the device if it is still open. It then deletes the temporary recording and passes it
     * to MainActivity.scanFile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraDevice != null)
            cameraDevice.close();

        if (tempVideo != null && tempVideo.exists()) {
            tempVideo.delete();
            MainActivity.scanFile(tempVideo, App.context);
        }
    }

    /**
     * Hides the effect panel and asks before leaving. CANCEL only dismisses the dialog and
     * re-hides the system bars; OK starts MainActivity with CLEAR_TOP, which removes the
     * activities above MainActivity when it is already in the task.
     */
    public final void showCancelDialog() {
        mRlEffect.setVisibility(View.GONE);
        ConfirmDialog diaCancel = new ConfirmDialog(this);
        diaCancel.setTitleText("CANCEL RECORDING?");
        diaCancel.setMessageText("Are you sure you want to cancel recording video?");
        BaseDialog.OnButtonClickListener cancelListener = new BaseDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog, int id, View view) {
                dialog.dismiss();
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
            }
        };
        diaCancel.setNegativeButton("CANCEL", cancelListener);
        BaseDialog.OnButtonClickListener okListener = new BaseDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog, int id, View view) {
                dialog.dismiss();
                Intent intent = new Intent(CameraActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CameraActivity.this.startActivity(intent);
            }
        };
        diaCancel.setPositiveButton("OK", okListener);
        diaCancel.show();
    }

    /**
     * Back never leaves directly; it always goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * Click handler for the on-screen cancel control; it has the same effect as back.
     */
    public void onBtnCancel(View view) {
        showCancelDialog();
    }

    /**
     * The camera is reopened so that onOpened picks a preview size and aspect correction for the
     * new container shape.
     */
    public void onBtnRatio(View view) {
        wideRatio = !wideRatio;
        updateAspectRatio();
        closeCamera();
        openCamera();
    }

    public void updateAspectRatio() {
        // The value is width over height: 9/16 = 0.5625 for wide and 3/4 = 0.75 otherwise.
        // commit() writes the preference synchronously.
        mCameraView.setAspectRatio(wideRatio ? 9f / 16f : 3f / 4f);
        prefsEditor.putBoolean("pref_ratio", wideRatio);
        prefsEditor.commit();
    }

    /**
     * Orders sizes by pixel area, smallest first. The products are taken as long so large sizes
     * cannot overflow int, and signum turns the difference into -1, 0 or 1.
     */
    public static class SizeComparator implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Picks the output size whose width is closest to the view width, preferring sizes whose
     * width/height matches the view's height/width within 0.001. Sizes are compared landscape
     * against a portrait view. Because Arrays.asList is backed by the array, the sort reorders the
     * caller's array. The result is null only for an empty array.
     */
    public final Size chooseOptimalSize(Size[] choices, int width, int height) {
        double ratio = (double) height / width;
        double bestSizeDiff = Double.MAX_VALUE;
        List<Size> choiceList = Arrays.asList(choices);
        Collections.sort(choiceList, new SizeComparator());
        Size choice = null;
        // Example with a 1080x1920 view (ratio 1.7778): 1280x720 and 1920x1080 both match, with
        // width differences 200 and 840, so 1280x720 wins. Since the comparison is strict and
        // sizes are sorted by area, a tie keeps the smaller size.
        for (Size c : choiceList) {
            if (Math.abs((double)c.getWidth() / c.getHeight() - ratio) <= 0.001 &&
                    Math.abs(c.getWidth() - width) < bestSizeDiff) {
                choice = c;
                bestSizeDiff = Math.abs(c.getWidth() - width);
            }
        }
        // No size had the view's ratio. bestSizeDiff is still MAX_VALUE, so the first size is
        // taken and then replaced by any size whose width is closer to the view width.
        if (choice == null) {
            for (Size c : choiceList) {
                if (Math.abs(c.getWidth() - width) < bestSizeDiff) {
                    choice = c;
                    bestSizeDiff = Math.abs(c.getWidth() - width);
                }
            }
        }
        return choice;
    }

    /**
     * The renderer's callback is re-posted to the UI thread, so openCamera runs there.
     */
    @Override
    public void onReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openCamera();
            }
        });
    }

    /**
     * Callbacks are registered with a null handler, so they arrive on the looper of the calling
     * thread, the UI thread when reached through onReady or the buttons.
     */
    public void openCamera() {
        if (cameraDevice != null && cameraOpened)
            return;

        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // A single permit serializes opening against closeCamera and the device callbacks. It
            // is released in onOpened, onDisconnected or onError, below when the permission is
            // missing, or in onPause. If it cannot be taken within 2.5 seconds, this throws.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }

            String[] cameraIds = cameraManager.getCameraIdList();
            // Guards against an index left from switching cameras on a device with fewer cameras.
            if (cameraIndex >= cameraIds.length)
                cameraIndex = 0;
            String cameraId = cameraIds[cameraIndex];

            // When the permission is missing no device callback will come, so the permit is handed
            // back here.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraLock.release();
                return;
            }

            // onOpened dereferences the renderer, so it must exist. If it is null, the
            // NullPointerException is caught below and only printed.
            Objects.requireNonNull(renderer);
            cameraManager.openCamera(cameraId, stateCallback, null);
        } catch (CameraAccessException e) {
            // Any CameraAccessException from listing or opening ends the activity after a short
            // toast.
            Toast.makeText(this, "Cannot access the camera.", Toast.LENGTH_SHORT).show();
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Interruption while waiting for the permit is rethrown as an unchecked exception.
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        }
    }

    /**
     * Blocks without a timeout until the permit is free, so it waits for an open in progress to
     * reach a device callback. Clearing cameraDevice and cameraOpened lets the next openCamera go
     * ahead. The permit is handed back in finally on every path.
     */
    public void closeCamera() {
        try {
            cameraLock.acquire();
            if (null != cameraDevice) {
                // The repeating request is stopped before the device is closed; there is none yet
                // when the session has not been configured.
                if (captureSession != null)
                    captureSession.stopRepeating();
                cameraDevice.close();
                cameraDevice = null;
                cameraOpened = false;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.");
        } catch (CameraAccessException e) {
            // A failure to stop the repeating request is logged.
            Log.e(TAG, "Failed to stop repeaing preview request", e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Each of its three outcomes returns the permit taken in openCamera.
     */
    public CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice camera) {
            // The permit is returned first, so closeCamera and the next openCamera are not kept
            // waiting while the session is built.
            cameraLock.release();
            cameraDevice = camera;
            cameraOpened = true;
            if (cameraDevice == null)
                return;
            try {
                // A fresh preview-template builder on each open, so flash mode and targets are set
                // again below.
                captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                if (previewSurfaces == null)
                    previewSurfaces = new ArrayList<>();

                // cameraTextureId is reused once it is known. The value -1, or 0 (no texture yet),
                // means "take the renderer's first texture". If the renderer has no textures yet,
                // -1 is kept and passed on.
                if (cameraTextureId <= 0) {
                    int[] textures = renderer.textures;
                    cameraTextureId = (textures != null && textures.length > 0) ? textures[0] : -1;
                }
                SurfaceTexture previousTexture = surfaceTexture;
                // A new SurfaceTexture fed by the camera into the renderer's GL texture. The
                // renderer receives it and is registered for its frame callbacks.
                surfaceTexture = new SurfaceTexture(cameraTextureId);
                renderer.surfaceTexture = surfaceTexture;
                surfaceTexture.setOnFrameAvailableListener(renderer);
                // The texture of an earlier open is released once no draw can still be using it.
                if (previousTexture != null) {
                    synchronized (renderer) {
                        previousTexture.release();
                    }
                }

                // Surfaces from the previous open are released before the single new preview
                // surface is added, so the session always has one target.
                if (previewSurfaces.size() != 0) {
                    for (Surface s : previewSurfaces)
                        s.release();
                    previewSurfaces.clear();
                }
                CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraManager.getCameraIdList()[cameraIndex]);
                // The preview size is fitted to the container's current size, from the sizes the
                // camera can deliver to a SurfaceTexture.
                Size previewSize = chooseOptimalSize(cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputSizes(SurfaceTexture.class), mCameraView.getWidth(), mCameraView.getHeight());
                surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

                // Scale the renderer uses to match the GL view to the camera buffer. The camera
                // ratio takes height over width because the buffer is landscape. A 1080x1920 view
                // gives 0.5625 and a 1280x720 preview gives 720/1280 = 0.5625, so the aspect is
                // 1.0; a 1080x1440 view gives 0.75/0.5625 = 1.33.
                float glAspectRatio = mRecordableSfView.getWidth() * 1f / mRecordableSfView.getHeight();
                float cameraAspectRatio = previewSize.getHeight() * 1f / previewSize.getWidth();
                renderer.aspect = glAspectRatio / cameraAspectRatio;

                Surface previewSurface = new Surface(surfaceTexture);
                previewSurfaces.add(previewSurface);
                captureRequestBuilder.addTarget(previewSurface);

                // The session reports to sessionCallback, whose onConfigured starts the repeating
                // request built from captureRequestBuilder.
                cameraDevice.createCaptureSession(previewSurfaces, sessionCallback, null);

                // flashOn survives reopening, but it is cleared when the newly opened camera has
                // no flash, for example after switching cameras.
                try {
                    if (!hasFlash()) {
                        flashOn = false;
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }

                if (flashOn) {
                    // The torch mode is put on the builder before the session is configured, so
                    // the first repeating request already carries it.
                    captureRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                    mBottomPanel.setDrawableForFlashButton(getResources().getDrawable(R.drawable.ic_flash_on));
                } else {
                    mBottomPanel.setDrawableForFlashButton(getResources().getDrawable(R.drawable.ic_flash_off));
                }

                // Pushes the saved preset into the filter and refreshes the indicators, which
                // needs the renderer's effect to exist.
                applyPreset();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        // The device is closed and forgotten, but the activity stays open; a later openCamera can
        // reconnect.
        @Override
        public void onDisconnected(CameraDevice camera) {
            cameraLock.release();
            camera.close();
            cameraDevice = null;
            cameraOpened = false;
            Log.e(TAG, "DISCONNECTED FROM CAMERA");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            cameraLock.release();
            camera.close();
            cameraDevice = null;
            cameraOpened = false;
            Log.e(TAG, "CameraDevice.StateCallback onError() " + error);
            finish();
        }

    };

    public CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The session is stored before the check so that setFlashMode can replace its
            // repeating request later.
            captureSession = session;
            Log.e(TAG, "CaptureSession Configured: " + session);
            if (cameraDevice == null)
                return;

            try {
                // Auto 3A mode is set on every configure. The repeating request then carries
                // everything put on the builder so far, including the flash mode.
                captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                captureSession.setRepeatingRequest(captureRequestBuilder.build(), captureCallback, null);
                // The frame listener is registered again on the texture the renderer draws from.
                surfaceTexture.setOnFrameAvailableListener(renderer);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Log.e(TAG, "config failed: " + session);
            // Only a toast and a log entry; no repeating request is started, so the preview stays
            // empty.
            Toast.makeText(CameraActivity.this, "CaptureSession Config Failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            super.onClosed(session);
            Log.e(TAG, "onClosed: " + session);
        }
    };

    /**
     * Delegates straight to the base class; no per-frame result is used.
     */
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    /**
     * Re-enables the orientation listener, sets the touch handler and sticky immersive mode, and
     * creates a renderer when onPause has dropped the old one. A new renderer leads back to
     * openCamera through onReady.
     */
    @Override
    public void onResume() {
        super.onResume();
        orientationListener.enable();

        mRecordableSfView.setOnTouchListener(new PreviewTouchListener(this));

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        if (renderer == null) {
            renderer = new CameraRenderer(this);
            renderer.listener = this;
            mRecordableSfView.setRendererCallbacks(renderer);
            // Before the first layout pass the view reports 0 by 0 here; the layout listener below
            // uses the real size.
            renderer.setSize(mRecordableSfView.getWidth(), mRecordableSfView.getHeight());
        }
        mRecordableSfView.resume();
        // Reloaded in case another screen changed the saved ratio.
        wideRatio = prefs.getBoolean("pref_ratio", true);
        updateAspectRatio();

        // A one-shot listener: it waits for the first layout that follows, builds the recorder
        // with the laid-out size, then removes itself, so it runs once per onResume.
        mRecordableSfView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mRecordableSfView.getWidth();
                int height = mRecordableSfView.getHeight();
                // The defaults are a speed of 2.01 and an orientation of Surface.ROTATION_270 * 90
                // = 3 * 90 = 270.
                double speed = prefs.getFloat("pref_speed", 2.01f);
                int orientation = prefs.getInt("pref_orientation", Surface.ROTATION_270 * 90);

                // drop any recorder left from a previous layout pass
                if (mRecordableSfView.mediaRecorder != null) {
                    mRecordableSfView.mediaRecorder.reset();
                    mRecordableSfView.mediaRecorder.release();
                    mRecordableSfView.mediaRecorder = null;
                }

                try {
                    // The recorder writes to tempVideo with the saved speed and orientation. Its
                    // error and info callbacks only log.
                    mRecordableSfView.initRecorder(tempVideo, width, height, orientation, speed,
                            new MediaRecorder.OnErrorListener() {
                                @Override
                                public void onError(MediaRecorder mr, int what, int extra) {
                                    Log.d("test", "test");
                                }
                            }, new MediaRecorder.OnInfoListener() {
                                @Override
                                public void onInfo(MediaRecorder mr, int what, int extra) {
                                    Log.d("test", "test");
                                }
                            });
                } catch (IOException e) {
                    // An IOException leaves no recorder configured and is only logged.
                    Log.e(TAG, "Couldn't re-init recording", e);
                }
                mRecordableSfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Checked again so that a purchase made in StoreActivity takes effect on return.
        if (billingManager.isUnlocked("sku_unlock_all")) {
            mRimgvPro.setVisibility(View.GONE);
        } else {
            mRimgvPro.setVisibility(View.VISIBLE);
        }
        if (billingManager.isUnlocked("sku_unlock_all") || billingManager.isUnlocked("sku_unlock_time")) {
            recordingLimit = -1;
        } else {
            recordingLimit = Integer.parseInt(remoteConfig.getString("recording_time"));
        }
    }

    /**
     * Closes the device directly rather than through closeCamera, so a pause never blocks waiting
     * for the permit. Dropping the renderer makes onResume build a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        orientationListener.disable();
        // The permit is released here only when it is held, so the Semaphore never gains an
        // extra one.
        if (cameraLock.availablePermits() == 0)
            cameraLock.release();
        if (cameraDevice != null)
            cameraDevice.close();
        cameraDevice = null;
        renderer = null;
        cameraOpened = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Toggles the effect panel. Checkboxes are refreshed from the filter on every call.
     */
    public void onShowEffect(View view) {
        if (mRlEffect.getVisibility() == View.GONE) {
            mRlEffect.setVisibility(View.VISIBLE);
            // Hiding the promo leaves the screen as its CLOSE button does.
            if (mRlPurchaseContainer.getVisibility() == View.VISIBLE) {
                onMenuItem(mBtnClosePurchaseDialog);
            }
        } else {
            mRlEffect.setVisibility(View.GONE);
        }

        updateCheckboxes();
    }

    /**
     * StoreActivity is started on top; this activity is not finished.
     */
    public void onShowProView(View view) {
        Intent pro = new Intent(this, StoreActivity.class);
        startActivity(pro);
    }

    /**
     * elapsedTime is in milliseconds. The stop point is (speed × limit + 1) seconds: with speed
     * 2.01 and a limit of 15 that is (30.15 + 1) × 1000 = 31150 ms. A limit of -1 or 0 never
     * stops. The UI work is posted to the UI thread, and the label is updated on the stopping tick
     * too.
     */
    @Override
    public void onTick(long elapsedTime) {
        double speed = prefs.getFloat("pref_speed", 2.01f);
        if (recordingLimit > 0 && elapsedTime >= (((speed * recordingLimit) + 1) * 1000)) {
            timelapseController.canceled = true;
            runOnUiThread(new StopRecordingRunnable(this));
        }
        runOnUiThread(new UpdateTimeRunnable(this, elapsedTime));
    }

    /**
     * Left empty; only onTick acts on the timer.
     */
    @Override
    public void onFinish(long elapsedTime) {

    }

    @Override
    public void onStopped(long elapsedTime) {

    }

    /**
     * Most cases return right away. Only the two promo buttons break out to the shared tail, which
     * reapplies the saved preset, hides the promo and enables recording again.
     */
    @Override
    public void onMenuItem(View view) {
        switch (view.getId()) {
            case R.id.rimgv_record:
                if (!recording) {
                    // start recording
                    timelapseController.start(0, 100, 1d, 0l);
                    runOnUiThread(new StartRecordingRunnable(this));
                } else {
                    // stop recording
                    timelapseController.canceled = true;
                    runOnUiThread(new StopRecordingRunnable(this));
                }
                return;
            case R.id.rimgv_flash:
                // Toggles only when the camera has a flash. Before the first open, hasFlash
                // throws, the exception is printed and flashOn is unchanged. The icon always
                // follows flashOn.
                try {
                    if (hasFlash()) {
                        flashOn = !flashOn;
                        setFlashMode(flashOn);
                    } else {
                        flashOn = false;
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                if (flashOn) {
                    mBottomPanel.setDrawableForFlashButton(getResources().getDrawable(R.drawable.ic_flash_on));
                } else {
                    mBottomPanel.setDrawableForFlashButton(getResources().getDrawable(R.drawable.ic_flash_off));
                }
                return;
            case R.id.rimgv_switch_camera:
                // closeCamera waits for the permit first. The index then flips between 0 and 1,
                // and openCamera wraps it to 0 when there is no second camera.
                closeCamera();
                if (cameraIndex == 1) {
                    cameraIndex = 0;
                } else {
                    cameraIndex = 1;
                }
                Objects.requireNonNull(renderer);
                openCamera();
                return;
            case R.id.rimgv_setting:
                Intent setting = new Intent(this, SettingActivity.class);
                setting.putExtra("parent_setting_activity", "0");
                startActivity(setting);
                // This activity is finished, so returning from settings does not land back on it.
                finish();
                return;
            case R.id.rimgv_effect:
                onShowEffect(null);
                return;
            case R.id.rimgv_p0:
                // Preset 0 turns the effect off and saves the filter settings.
                preset = 0;
                ((VintageFilter) renderer.effect).activeEffect = 0;
                ((VintageFilter) renderer.effect).applyUniforms(BaseFilter.program);
                ((VintageFilter) renderer.effect).saveSettings();
                // The filter changes immediately. updatePresetIndicators decides whether the
                // choice is saved, which presets 4 and 5 need a purchase for.
                updatePresetIndicators();
                return;
            case R.id.rimgv_p1:
                preset = 1;
                ((VintageFilter) renderer.effect).applyDefaults();
                updatePresetIndicators();
                return;
            case R.id.rimgv_p2:
                preset = 2;
                ((VintageFilter) renderer.effect).applyFadedPreset();
                updatePresetIndicators();
                return;
            case R.id.rimgv_p3:
                preset = 3;
                ((VintageFilter) renderer.effect).applyWarmPreset();
                updatePresetIndicators();
                return;
            case R.id.rimgv_p4:
                preset = 4;
                ((VintageFilter) renderer.effect).applyCoolPreset();
                updatePresetIndicators();
                return;
            case R.id.rimgv_p5:
                preset = 5;
                ((VintageFilter) renderer.effect).applyHighSaturationPreset();
                updatePresetIndicators();
                return;
            case R.id.btn_close_purchase_dialog:
                // Falls to the tail, where applyPreset restores the saved preset, so a locked
                // preset that was only previewed is undone.
                break;
            case R.id.btn_purchase:
                // Opens the store and then runs the same tail as closing the promo.
                onShowProView(null);
                break;
            default:
                return;
        }
        applyPreset();
        mRlPurchaseContainer.setVisibility(View.GONE);
        mBottomPanel.getRecordButton().setEnabled(true);
    }

    /**
     * Recording is disabled while the promo is visible. It is enabled again wherever the promo is
     * hidden.
     */
    public void showProPromo() {
        // The effect panel is hidden so it cannot overlap the promo.
        mRlPurchaseContainer.setVisibility(View.VISIBLE);
        mRlEffect.setVisibility(View.GONE);
        mBottomPanel.getRecordButton().setEnabled(false);
        mTvGuideTry.setText("PRO version: There is no time limit for recording, unlock Preset 60, Preset 70, remove Watermark & remove Ads");
    }

    // highlights the selected preset and saves it; presets 4 and 5 are saved only when purchased
    public final void updatePresetIndicators() {
        if (preset == 0) {
            // Preset 0 is effect off, so the whole row is dimmed; the other presets keep it opaque
            // and only dim the buttons that are not selected.
            mLl6Option.setAlpha(0.5f);
            mRimgvP0.setAlpha(1f);
            mRimgvP1.setAlpha(0.5f);
            mRimgvP2.setAlpha(0.5f);
            mRimgvP3.setAlpha(0.5f);
            mRimgvP4.setAlpha(0.5f);
            mRimgvP5.setAlpha(0.5f);

            mImgvIndicator0.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_active));
            mImgvIndicator1.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator2.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator3.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator4.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator5.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
        } else if (preset == 1) {
            mLl6Option.setAlpha(1f);
            mRimgvP0.setAlpha(0.5f);
            mRimgvP1.setAlpha(1f);
            mRimgvP2.setAlpha(0.5f);
            mRimgvP3.setAlpha(0.5f);
            mRimgvP4.setAlpha(0.5f);
            mRimgvP5.setAlpha(0.5f);

            mImgvIndicator0.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator1.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_active));
            mImgvIndicator2.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator3.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator4.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator5.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
        } else if (preset == 2) {
            mLl6Option.setAlpha(1f);
            mRimgvP0.setAlpha(0.5f);
            mRimgvP1.setAlpha(0.5f);
            mRimgvP2.setAlpha(1f);
            mRimgvP3.setAlpha(0.5f);
            mRimgvP4.setAlpha(0.5f);
            mRimgvP5.setAlpha(0.5f);

            mImgvIndicator0.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator1.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator2.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_active));
            mImgvIndicator3.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator4.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator5.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
        } else if (preset == 3) {
            mLl6Option.setAlpha(1f);
            mRimgvP0.setAlpha(0.5f);
            mRimgvP1.setAlpha(0.5f);
            mRimgvP2.setAlpha(0.5f);
            mRimgvP3.setAlpha(1f);
            mRimgvP4.setAlpha(0.5f);
            mRimgvP5.setAlpha(0.5f);

            mImgvIndicator0.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator1.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator2.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator3.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_active));
            mImgvIndicator4.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator5.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
        } else if (preset == 4) {
            mLl6Option.setAlpha(1f);
            mRimgvP0.setAlpha(0.5f);
            mRimgvP1.setAlpha(0.5f);
            mRimgvP2.setAlpha(0.5f);
            mRimgvP3.setAlpha(0.5f);
            mRimgvP4.setAlpha(1f);
            mRimgvP5.setAlpha(0.5f);

            mImgvIndicator0.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator1.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator2.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator3.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator4.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_active));
            mImgvIndicator5.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));

            // Locked: the filter keeps showing preset 4 until the promo is closed, when
            // applyPreset reloads the saved preset.
            if (!billingManager.isUnlocked("sku_unlock_60")) {
                showProPromo();
            } else {
                prefsEditor.putInt("preset_pref", preset);
                prefsEditor.commit();
            }
            updateCheckboxes();
            return;
        } else if (preset == 5) {
            mLl6Option.setAlpha(1f);
            mRimgvP0.setAlpha(0.5f);
            mRimgvP1.setAlpha(0.5f);
            mRimgvP2.setAlpha(0.5f);
            mRimgvP3.setAlpha(0.5f);
            mRimgvP4.setAlpha(0.5f);
            mRimgvP5.setAlpha(1f);

            mImgvIndicator0.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator1.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator2.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator3.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator4.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_deactive));
            mImgvIndicator5.setImageDrawable(getResources().getDrawable(R.drawable.ic_indicator_active));

            // The same rule as preset 4, checked against "sku_unlock_70".
            if (!billingManager.isUnlocked("sku_unlock_70")) {
                showProPromo();
            } else {
                prefsEditor.putInt("preset_pref", preset);
                prefsEditor.commit();
            }
            updateCheckboxes();
            return;
        } else {
            updateCheckboxes();
            return;
        }
        // Reached only for presets 0 to 3.
        mRlPurchaseContainer.setVisibility(View.GONE);
        mBottomPanel.getRecordButton().setEnabled(true);

        prefsEditor.putInt("preset_pref", preset);
        prefsEditor.commit();

        updateCheckboxes();
    }

    /**
     * Sets the flash mode on the shared builder when the camera has a flash, then replaces the
     * session's repeating request. The new request has no capture callback, unlike the one started
     * in onConfigured.
     */
    public void setFlashMode(boolean enable) {
        try {

            if (hasFlash()) {
                captureRequestBuilder.set(
                        CaptureRequest.FLASH_MODE,
                        enable ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        synchronized (captureSession) {
            try {
                captureSession.setRepeatingRequest(captureRequestBuilder.build(), null, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fails with CAMERA_ERROR until onOpened has loaded characteristics. Otherwise it reports the
     * camera's FLASH_INFO_AVAILABLE flag.
     */
    public boolean hasFlash() throws CameraAccessException {
        if (cameraCharacteristics == null)
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR);

        Boolean hasFlash = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        return hasFlash;
    }

    public void applyPreset() {
        // The saved value is the source of truth. Preset 0 turns the effect off, as its button does.
        preset = prefs.getInt("preset_pref", 0);
        if (preset == 0) {
            ((VintageFilter) renderer.effect).activeEffect = 0;
            ((VintageFilter) renderer.effect).applyUniforms(BaseFilter.program);
            ((VintageFilter) renderer.effect).saveSettings();
        } else if (preset == 1) {
            ((VintageFilter) renderer.effect).applyDefaults();
        } else if (preset == 2) {
            ((VintageFilter) renderer.effect).applyFadedPreset();
        } else if (preset == 3) {
            ((VintageFilter) renderer.effect).applyWarmPreset();
        } else if (preset == 4) {
            ((VintageFilter) renderer.effect).applyCoolPreset();
        } else if (preset == 5) {
            ((VintageFilter) renderer.effect).applyHighSaturationPreset();
        }
        // Refreshes the indicators, saves the preset again and updates the checkboxes.
        updatePresetIndicators();
    }

    /**
     * A checkbox shows on once its filter value reaches a threshold: vintage at 1.6 or more,
     * noise, stain and leak at 0.4 or more, and burnIn at 1.2 or more. For example a noise of 0.39
     * shows off and 0.4 shows on; shake is shown as it is.
     */
    public void updateCheckboxes() {
        if (((VintageFilter) renderer.effect).vintage < 1.6f) {
            mImgvCbVintage.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_off));
        } else {
            mImgvCbVintage.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_on));
        }
        if (((VintageFilter) renderer.effect).noise < 0.4f) {
            mImgvCbGrain.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_off));
        } else {
            mImgvCbGrain.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_on));
        }
        if (((VintageFilter) renderer.effect).stain < 0.4f) {
            mImgvCbScreen.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_off));
        } else {
            mImgvCbScreen.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_on));
        }
        if (((VintageFilter) renderer.effect).leak < 0.4f) {
            mImgvCbLeak.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_off));
        } else {
            mImgvCbLeak.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_on));
        }
        if (((VintageFilter) renderer.effect).burnIn < 1.2f) {
            mImgvCbEdge.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_off));
        } else {
            mImgvCbEdge.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_on));
        }
        if (((VintageFilter) renderer.effect).shake) {
            mImgvCbShake.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_on));
        } else {
            mImgvCbShake.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_off));
        }
    }

    /**
     * Each option row toggles one filter parameter. Shake is flipped here and then saved with
     * saveSettings. An unknown id changes nothing, and the checkboxes are refreshed either way.
     */
    public void on6Option(View view) {
        switch (view.getId()) {
            case R.id.ll_option_vintage:
                ((VintageFilter) renderer.effect).toggleVintage();
                break;
            case R.id.ll_option_grain:
                ((VintageFilter) renderer.effect).toggleNoise();
                break;
            case R.id.ll_option_screen:
                ((VintageFilter) renderer.effect).toggleStain();
                break;
            case R.id.ll_option_leak:
                ((VintageFilter) renderer.effect).toggleLeak();
                break;
            case R.id.ll_option_edge:
                ((VintageFilter) renderer.effect).toggleBurnIn();
                break;
            case R.id.ll_option_shake:
                ((VintageFilter) renderer.effect).shake = !((VintageFilter) renderer.effect).shake;
                ((VintageFilter) renderer.effect).saveSettings();
                break;
        }
        updateCheckboxes();
    }

    // Loads an interstitial, shows it once loaded and opens the video when it closes or fails to load.
    public final void showInterstitialThenShare(final File file) {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The load runs asynchronously, so its callbacks reach this listener even though it is
        // attached after loadAd.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only if it is still loaded when the callback runs.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                openVideoViewer(file);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                openVideoViewer(file);
            }
        });
    }

    /**
     * The file path is passed as "share_path", with "parent_activity" set to "0".
     */
    public void openVideoViewer(File videoFile) {
        Intent i = new Intent(this, VideoViewActivity.class);
        i.putExtra("share_path", videoFile.getPath());
        i.putExtra("parent_activity", "0");
        startActivity(i);
    }
}
