/*
 * Drives the edit screen. onCreate reads the video's size and rotation from the intent's Uri and
 * prepares playback. Each onResume builds a PreviewRenderer that draws the frames through the
 * VintageFilter held in renderer.effect into a RecordableSfView. A recording writes
 * temp_edit_video.mp4 while TickTimer ticks update the clock and enforce the remote-config limit.
 * Stopping renames the file to a dated name and opens the viewer after an interstitial. Preset and
 * effect controls change that filter and persist through shared preferences. Locked presets show
 * the purchase promo, which disables recording until it is hidden.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import d.d.b.a.s0;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.dialog.BaseDialog;
import editor.hyper.time.lapse.recorder.dialog.ConfirmDialog;
import app.filter.VintageFilter;
import editor.hyper.time.lapse.recorder.glview.RecordableSfView;
import editor.hyper.time.lapse.recorder.menu.BottomPanel;
import editor.hyper.time.lapse.recorder.menu.RightPanel;
import menu.MenuListener;
import prefs.PrefsManager;
import render.PreviewRenderer;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateImageView;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateLayout;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateTextView;
import timer.TickTimer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Plays the video given as intent data through the filter (PreviewRenderer) and records the
 * filtered playback, with the camera's presets, effects, purchase promo, cancel and settings.
 */
public class EditActivity extends Activity implements PreviewRenderer.ReadyListener, MenuListener, TickTimer.TickListener {
    public static final String TAG = EditActivity.class.getSimpleName();

    @BindView(R.id.root)
    public RelativeLayout mRoot;
    @BindView(R.id.player_view)
    public AspectRatioFrameLayout mPlayerView;
    @BindView(R.id.recordable_sfview)
    public RecordableSfView mRecordableSfView;

    @BindView(R.id.rl_container_v)
    public RelativeLayout mRlContainerV;
    @BindView(R.id.bottom_panel)
    public BottomPanel mBottomPanel;
    @BindView(R.id.rtv_time_v)
    public RotateTextView mRtvTimeV;
    @BindView(R.id.rimgv_cancel_v)
    public RotateImageView mRimgvCancelV;
    @BindView(R.id.rimgv_pro_v)
    public RotateImageView mRimgvProV;
    @BindView(R.id.rl_container_h)
    public RelativeLayout mRlContainerH;
    @BindView(R.id.right_panel)
    public RightPanel mRightPanel;
    @BindView(R.id.rtv_time_h)
    public RotateTextView mRtvTimeH;
    @BindView(R.id.rimgv_cancel_h)
    public RotateImageView mRimgvCancelH;
    @BindView(R.id.rimgv_pro_h)
    public RotateImageView mRimgvProH;

    @BindView(R.id.rl_effect)
    public RotateLayout mRlEffect;
    @BindView(R.id.ll_effect)
    public LinearLayout mLlEffect;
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
    @BindView(R.id.imgv_cb_vintage)
    public ImageView mImgvCbVintage;
    @BindView(R.id.imgv_cb_grain)
    public ImageView mImgvCbGrain;
    @BindView(R.id.imgv_cb_screen)
    public ImageView mImgvCbScreen;
    @BindView(R.id.imgv_cb_leak)
    public ImageView mImgvCbLeak;
    @BindView(R.id.imgv_cb_edge)
    public ImageView mImgvCbEdge;
    @BindView(R.id.imgv_cb_shake)
    public ImageView mImgvCbShake;
    @BindView(R.id.tv_cb_vintage)
    public TextView mTvCbVintage;
    @BindView(R.id.tv_cb_grain)
    public TextView mTvCbGrain;
    @BindView(R.id.tv_cb_screen)
    public TextView mTvCbScreen;
    @BindView(R.id.tv_cb_leak)
    public TextView mTvCbLeak;
    @BindView(R.id.tv_cb_edge)
    public TextView mTvCbEdge;
    @BindView(R.id.tv_cb_shake)
    public TextView mTvCbShake;

    @BindView(R.id.rl_purchase_container)
    public RotateLayout mRlPurchaseContainer;
    @BindView(R.id.tv_guide_try)
    public TextView mTvGuideTry;
    @BindView(R.id.btn_purchase)
    public Button mBtnPurchase;
    @BindView(R.id.btn_close_purchase_dialog)
    public Button mBtnClosePurchaseDialog;

    // The controls of the set in use: the _v set with the bottom panel in portrait, the _h set
    // with the right panel in landscape.
    public BottomPanel mPanel;
    public RotateTextView mRtvTime;
    public RotateImageView mRimgvPro;

    /**
     * True from a successful startRecording until stopRecording. It lets stopRecording ignore a
     * second call and stops the clock updates posted by onTick.
     */
    public boolean recording = false;
    public Uri videoUri;
    /**
     * Size of the video as displayed after rotation, set in onCreate; the renderer and the player
     * view's aspect ratio both use it.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Recording target in App.storageDir. stopRecording renames it, and onDestroy deletes it if it
     * is still there.
     */
    public File tempVideo;
    public s0 player;
    /**
     * Null between onPause and the next onResume. The preset and checkbox methods read
     * renderer.effect, so they need a renderer that onResume built.
     */
    public PreviewRenderer renderer;

    public TickTimer timelapseController;
    /**
     * isUnlocked per sku decides whether the PRO button shows, whether the time limit applies and
     * whether presets 4 and 5 can be saved.
     */
    public PrefsManager billingManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Recording limit from remote config, or -1 after a purchase; onTick enforces it only when it
     * is above 0.
     */
    public int recordingLimit;
    public FirebaseRemoteConfig remoteConfig;
    public InterstitialAd interstitialAd;
    /**
     * Index 0..5 of the selected preset button. indexOf gives -1 for a view outside the row, and
     * then setFilterPreset and updatePresetIndicators change nothing but the checkboxes.
     */
    public int preset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        // Starts in plain immersive mode; onResume switches to sticky, and the cancel dialog's
        // CANCEL button goes back to plain.
        hideSystemUi(View.SYSTEM_UI_FLAG_IMMERSIVE);

        billingManager = PrefsManager.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
        prefsEditor = prefs.edit();
        remoteConfig = FirebaseRemoteConfig.getInstance();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(App.context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Only one orientation's set of controls is visible. mPanel, mRtvTime and mRimgvPro point
        // at that set, so the rest of the class uses them without checking orientation.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mRlContainerV.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mRlContainerH.setVisibility(landscape ? View.VISIBLE : View.GONE);
        mPanel = landscape ? mRightPanel : mBottomPanel;
        mRtvTime = landscape ? mRtvTimeH : mRtvTimeV;
        mRimgvPro = landscape ? mRimgvProH : mRimgvProV;

        // Builds "fonts/FunctionPro-Medium.otf"; the same typeface goes on the clock, the six
        // effect labels and the promo's text and buttons.
        Typeface typeface = Typeface.createFromAsset(App.context.getAssets(),
                String.format(Locale.US, "fonts/%s", "FunctionPro-Medium.otf"));
        for (TextView textView : Arrays.asList(mRtvTime, mTvCbVintage, mTvCbGrain, mTvCbScreen, mTvCbLeak,
                mTvCbEdge, mTvCbShake, mTvGuideTry, mBtnPurchase, mBtnClosePurchaseDialog)) {
            textView.setTypeface(typeface);
        }
        mRtvTime.setShadowLayer(1, 1, 1, getResources().getColor(R.color.black));

        mPanel.setListener(this);
        // On this screen the shared panel shows its record and edit controls and hides the camera
        // controls.
        mPanel.recordControls.setVisibility(View.VISIBLE);
        mPanel.cameraControls.setVisibility(View.GONE);
        mPanel.editControls.setVisibility(View.VISIBLE);
        timelapseController = new TickTimer();
        // Ticks arrive in onTick, which posts its view changes through runOnUiThread.
        timelapseController.listener = this;
        mRtvTime.setVisibility(View.GONE);

        // The view takes the shape of the video as it is shown: a video turned by 90 or 270
        // degrees swaps its sides.
        videoUri = getIntent().getData();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, videoUri);
        // parseInt throws NumberFormatException if the metadata lacks a width or height.
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        boolean turned = "90".equals(rotation) || "270".equals(rotation);
        // Example: a 1920x1080 stream with rotation 90 gives videoWidth 1080 and videoHeight 1920.
        // With rotation 0 or 180 the sides stay as stored.
        videoWidth = turned ? height : width;
        videoHeight = turned ? width : height;
        try {
            // A failed release is only logged, because the values were already read.
            retriever.release();
        } catch (IOException e) {
            Log.e(TAG, "Couldn't release the retriever", e);
        }
        // The 1f forces float division: 1080 * 1f / 1920 = 0.5625, where integer division would
        // give 0.
        mPlayerView.setAspectRatio(videoWidth * 1f / videoHeight);

        player = ExoPlayerFactory.newSimpleInstance(this);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory, new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
        // The source is prepared once here. Playback starts only from onReady, and onDestroy
        // releases the player.
        player.prepare(mediaSource);

        // Every recording on this screen uses this same fixed name until stopRecording renames the
        // file.
        tempVideo = new File(App.storageDir, "temp_edit_video.mp4");
    }

    public void hideSystemUi(int immersiveFlag) {
        // The LAYOUT_* flags lay the content out full screen, so it does not shift when the bars
        // hide or come back; the caller chooses IMMERSIVE or IMMERSIVE_STICKY.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | immersiveFlag);
    }

    // Hides the PRO button and lifts the recording limit for buyers; the purchase may change while
    // the StoreActivity is on top, so this runs again on every resume.
    public void updatePurchaseState() {
        mRimgvPro.setVisibility(billingManager.isUnlocked("sku_unlock_all") ? View.GONE : View.VISIBLE);
        if (billingManager.isUnlocked("sku_unlock_all") || billingManager.isUnlocked("sku_unlock_time")) {
            recordingLimit = -1;
        } else {
            // The "recording_time" config string must parse as an integer, such as "10"; a
            // non-numeric value makes parseInt throw NumberFormatException during onResume.
            recordingLimit = Integer.parseInt(remoteConfig.getString("recording_time"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky immersive shows the bars only briefly after a swipe.
        hideSystemUi(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The renderer is dropped in onPause and rebuilt here; it hands its surface to the player
        // once the GL surface is ready, and playback starts from onReady.
        if (renderer == null) {
            renderer = new PreviewRenderer(this);
            renderer.surfaceConsumer = player;
            renderer.listener = this;
            renderer.videoWidth = videoWidth;
            renderer.videoHeight = videoHeight;
            mRecordableSfView.setRendererCallbacks(renderer);
            renderer.setSize(mRecordableSfView.getWidth(), mRecordableSfView.getHeight());
        }
        mRecordableSfView.resume();
        updatePurchaseState();
    }

    @Override
    public void onReady() {
        // Runs on the UI thread because applyPreset changes views. The saved preset is applied
        // before playback is told to start.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPreset();
                player.setPlayWhenReady(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses without a release, so the prepared source stays for the next resume.
        player.setPlayWhenReady(false);
        renderer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
        // A recording that was never renamed is deleted when the screen goes away.
        if (tempVideo != null && tempVideo.exists()) {
            tempVideo.delete();
            MainActivity.scanFile(tempVideo, App.context);
        }
    }

    /**
     * Closes the effects panel first. OK goes back to MainActivity with CLEAR_TOP, which finishes
     * the activities above an existing MainActivity, this one included. CANCEL only dismisses the
     * dialog and restores immersive mode.
     */
    public final void showCancelDialog() {
        mRlEffect.setVisibility(View.GONE);
        ConfirmDialog diaCancel = new ConfirmDialog(this);
        diaCancel.setTitleText("CANCEL RECORDING?");
        diaCancel.setMessageText("Are you sure you want to cancel recording video?");
        diaCancel.setNegativeButton("CANCEL", new BaseDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog, int id, View view) {
                dialog.dismiss();
                hideSystemUi(View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        });
        diaCancel.setPositiveButton("OK", new BaseDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog, int id, View view) {
                dialog.dismiss();
                Intent intent = new Intent(EditActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        diaCancel.show();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; it always goes through the cancel dialog.
        showCancelDialog();
    }

    public void onBtnCancel(View view) {
        showCancelDialog();
    }

    public void onShowEffect(View view) {
        // Opening the panel while the promo is visible closes the promo through onMenuItem, which
        // also reapplies the saved preset and re-enables recording. The checkboxes are refreshed
        // in both branches.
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

    public void onShowProView(View view) {
        startActivity(new Intent(this, StoreActivity.class));
    }

    // Prepares a recorder at the view's size and starts it; the played video is drawn upright, so
    // the recording takes no orientation hint.
    public void startRecording() {
        if (mRecordableSfView.mediaRecorder != null) {
            // A recorder left over from an earlier recording is released before a new one is set
            // up.
            mRecordableSfView.mediaRecorder.release();
        }
        try {
            // The speed comes from "pref_speed" with the same 2.01 default that onTick reads on
            // every tick for the limit.
            mRecordableSfView.initRecorder(tempVideo, mRecordableSfView.getWidth(), mRecordableSfView.getHeight(),
                    0, prefs.getFloat("pref_speed", 2.01f), null, null);
            mRecordableSfView.startRecording();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Couldn't start recording", e);
            Toast.makeText(this, "Cannot start recording.", Toast.LENGTH_SHORT).show();
            return;
        }
        // State and views change only after the recorder has started.
        recording = true;
        mPanel.getRecordButton().setSelected(true);
        mRtvTime.setText(UpdateTimeRunnable.format(0));
        mRtvTime.setVisibility(View.VISIBLE);
        timelapseController.start(0, 100, 1d, 0l);
    }

    // Moves the recording to a dated file in App.storageDir and shows it after the interstitial;
    // the limit and the record button can both stop, only the first one does.
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        timelapseController.canceled = true;
        mPanel.getRecordButton().setSelected(false);
        mRtvTime.setVisibility(View.GONE);
        // Named by the stop time as VID_yyyyMMdd_HHmmss.mp4, formatted with US locale digits.
        File video = new File(App.storageDir, "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        try {
            mRecordableSfView.stopRecording();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no frame was recorded; the file is not usable then.
            Log.e(TAG, "Couldn't stop recording", e);
            // An early return leaves the temp file in place, and onDestroy deletes it.
            return;
        }
        // If the rename fails, no scan and no viewer follow, and the temp file stays until
        // onDestroy.
        if (tempVideo.renameTo(video)) {
            MainActivity.scanFile(video, App.context);
            showInterstitialThenShare(video);
        }
    }

    @Override
    public void onTick(final long elapsedTime) {
        double speed = prefs.getFloat("pref_speed", 2.01f);
        // The camera's limit: output seconds scaled by speed, plus one second, in milliseconds.
        if (recordingLimit > 0 && elapsedTime >= (((speed * recordingLimit) + 1) * 1000)) {
            // Example: pref_speed 2.0 and recordingLimit 10 stop the recording once (2.0 * 10 + 1)
            // * 1000 = 21000 ms have elapsed. A limit of -1 after a purchase never reaches this
            // branch.
            timelapseController.canceled = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopRecording();
                }
            });
        }
        // Posted on every tick. The recording check inside drops updates that arrive after
        // stopRecording has cleared the flag.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recording) {
                    mRtvTime.setText(UpdateTimeRunnable.format(elapsedTime));
                }
            }
        });
    }

    @Override
    public void onFinish(long elapsedTime) {

    }

    @Override
    public void onStopped(long elapsedTime) {

    }

    @Override
    public void onMenuItem(View view) {
        switch (view.getId()) {
            case R.id.rimgv_record:
                if (!recording) {
                    startRecording();
                } else {
                    stopRecording();
                }
                return;
            case R.id.rimgv_setting:
                // Mode 1 brings the settings back to this video.
                Intent setting = new Intent(this, SettingActivity.class);
                // The activity finishes right after, so onDestroy runs, and the video Uri goes to
                // settings as the intent's data.
                setting.putExtra("parent_setting_activity", "1");
                setting.setData(videoUri);
                startActivity(setting);
                finish();
                return;
            case R.id.rimgv_effect:
                onShowEffect(null);
                return;
            case R.id.rimgv_p0:
            case R.id.rimgv_p1:
            case R.id.rimgv_p2:
            case R.id.rimgv_p3:
            case R.id.rimgv_p4:
            case R.id.rimgv_p5:
                // indexOf matches the tapped view against the row, so rimgv_p3 gives 3.
                preset = Arrays.asList(mRimgvP0, mRimgvP1, mRimgvP2, mRimgvP3, mRimgvP4, mRimgvP5).indexOf(view);
                setFilterPreset();
                updatePresetIndicators();
                return;
            // Only the two purchase-dialog buttons reach the code after the switch.
            case R.id.btn_close_purchase_dialog:
                break;
            case R.id.btn_purchase:
                onShowProView(null);
                break;
            default:
                return;
        }
        // applyPreset reloads the last saved preset. A locked preset 4 or 5 that was only being
        // previewed is therefore replaced by the saved one when the promo closes.
        applyPreset();
        mRlPurchaseContainer.setVisibility(View.GONE);
        mPanel.getRecordButton().setEnabled(true);
    }

    // Recording is disabled while the promo is visible, until the promo is hidden.
    public void showProPromo() {
        mRlPurchaseContainer.setVisibility(View.VISIBLE);
        mRlEffect.setVisibility(View.GONE);
        mPanel.getRecordButton().setEnabled(false);
        mTvGuideTry.setText("PRO version: There is no time limit for recording, unlock Preset 60, Preset 70, remove Watermark & remove Ads");
    }

    // Sets the filter to the preset; preset 0 turns the effect off.
    public void setFilterPreset() {
        // Casts renderer.effect to VintageFilter. Presets 1 to 5 each call one of its preset
        // methods, and any other value leaves the filter as it was.
        VintageFilter filter = (VintageFilter) renderer.effect;
        if (preset == 0) {
            filter.activeEffect = 0;
            // Preset 0 clears activeEffect, pushes the uniforms with the shared program and saves,
            // instead of loading preset values.
            filter.applyUniforms(filter.program);
            filter.saveSettings();
        } else if (preset == 1) {
            filter.applyDefaults();
        } else if (preset == 2) {
            filter.applyFadedPreset();
        } else if (preset == 3) {
            filter.applyWarmPreset();
        } else if (preset == 4) {
            filter.applyCoolPreset();
        } else if (preset == 5) {
            filter.applyHighSaturationPreset();
        }
    }

    public void applyPreset() {
        // Defaults to 0, the effect off, when nothing has been saved.
        preset = prefs.getInt("preset_pref", 0);
        setFilterPreset();
        updatePresetIndicators();
    }

    // highlights the selected preset and saves it; presets 4 and 5 are saved only when purchased
    public final void updatePresetIndicators() {
        ImageView[] buttons = {mRimgvP0, mRimgvP1, mRimgvP2, mRimgvP3, mRimgvP4, mRimgvP5};
        ImageView[] indicators = {mImgvIndicator0, mImgvIndicator1, mImgvIndicator2, mImgvIndicator3, mImgvIndicator4, mImgvIndicator5};
        // A preset outside 0..5, such as -1 from indexOf, changes no indicator and saves nothing.
        if (preset >= 0 && preset < buttons.length) {
            // The options row dims to half opacity while the effect is off.
            mLl6Option.setAlpha(preset == 0 ? 0.5f : 1f);
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setAlpha(i == preset ? 1f : 0.5f);
                indicators[i].setImageDrawable(getResources().getDrawable(
                        i == preset ? R.drawable.ic_indicator_active : R.drawable.ic_indicator_deactive));
            }
            // Preset 4 needs sku_unlock_60 and preset 5 needs sku_unlock_70. A locked preset stays
            // applied as a preview behind the promo but is never saved, so applyPreset later falls
            // back to the saved value.
            if ((preset == 4 && !billingManager.isUnlocked("sku_unlock_60"))
                    || (preset == 5 && !billingManager.isUnlocked("sku_unlock_70"))) {
                showProPromo();
            } else {
                // An unlocked 4 or 5 leaves the promo and the record button as they were, while
                // presets 0 to 3 hide the promo and re-enable recording.
                if (preset < 4) {
                    mRlPurchaseContainer.setVisibility(View.GONE);
                    mPanel.getRecordButton().setEnabled(true);
                }
                // commit writes the preference synchronously on the UI thread.
                prefsEditor.putInt("preset_pref", preset);
                prefsEditor.commit();
            }
        }
        updateCheckboxes();
    }

    public void updateCheckboxes() {
        VintageFilter filter = (VintageFilter) renderer.effect;
        // Each box shows on when its filter value reaches the threshold: a noise value of 0.39
        // shows off and 0.4 shows on. Shake is a plain flag.
        setCheckbox(mImgvCbVintage, filter.vintage >= 1.6f);
        setCheckbox(mImgvCbGrain, filter.noise >= 0.4f);
        setCheckbox(mImgvCbScreen, filter.stain >= 0.4f);
        setCheckbox(mImgvCbLeak, filter.leak >= 0.4f);
        setCheckbox(mImgvCbEdge, filter.burnIn >= 1.2f);
        setCheckbox(mImgvCbShake, filter.shake);
    }

    public void setCheckbox(ImageView checkbox, boolean on) {
        checkbox.setImageDrawable(getResources().getDrawable(on ? R.drawable.ic_checkbox_on : R.drawable.ic_checkbox_off));
    }

    public void on6Option(View view) {
        // Each row toggles one effect through a VintageFilter method, except shake, which is
        // flipped and saved here. Any other id only refreshes the checkboxes.
        VintageFilter filter = (VintageFilter) renderer.effect;
        switch (view.getId()) {
            case R.id.ll_option_vintage:
                filter.toggleVintage();
                break;
            case R.id.ll_option_grain:
                filter.toggleNoise();
                break;
            case R.id.ll_option_screen:
                filter.toggleStain();
                break;
            case R.id.ll_option_leak:
                filter.toggleLeak();
                break;
            case R.id.ll_option_edge:
                filter.toggleBurnIn();
                break;
            case R.id.ll_option_shake:
                filter.shake = !filter.shake;
                filter.saveSettings();
                break;
        }
        updateCheckboxes();
    }

    // Loads an interstitial, shows it once loaded and opens the video when it closes or fails to load.
    public final void showInterstitialThenShare(final File file) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The viewer opens only from this listener: after the ad closes, or when the ad fails to
        // load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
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

    public void openVideoViewer(File videoFile) {
        Intent intent = new Intent(this, VideoViewActivity.class);
        // The viewer receives the file's path as share_path and "0" as parent_activity.
        intent.putExtra("share_path", videoFile.getPath());
        intent.putExtra("parent_activity", "0");
        startActivity(intent);
    }
}
