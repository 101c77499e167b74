/*
 * Builds the app's home screen. onCreate binds the views, requests the camera, storage and audio
 * permissions, and loads Firebase Remote Config defaults from an XML resource. It then starts a
 * fetch-and-activate task whose completion goes to a ConfigFetchCallback, which is tied to the
 * activity's stop through a lifecycle fragment. onResume reads show_native_ads, show_more_app and
 * more_app from that config, together with PrefsManager unlock flags, to decide whether to load a
 * native ad into mFlCustomAds and whether to fill the more-apps image slider. Static helpers fill
 * a native ad view, decrypt a Base64 string and broadcast a media-scan request.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.e_2;
import b.i.a.r;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import d.d.b.b.f.a.bc2;
import d.d.b.b.f.a.d1;
import d.d.b.b.f.a.jc2;
import d.d.b.b.f.a.nb2;
import d.d.b.b.f.a.nc2;
import d.d.b.b.f.a.p3;
import d.d.b.b.f.a.t9;
import d.d.b.b.f.a.uc2;
import d.d.b.b.f.a.w3;
import d.d.b.b.j.e0;
import d.d.b.b.j.t;
import d.d.c.o.d_2;

import editor.hyper.time.lapse.recorder.R;

import app.ui.adapter.ImageSliderAdapter;
import app.time.lapse.tools.main.callback.AdLoadCallback;
import app.time.lapse.tools.main.callback.ConfigFetchCallback;
import app.time.lapse.tools.main.callback.NativeAdCallback;
import model.MoreApps;
import prefs.PrefsManager;
import timer.ActivityHolder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends e_2 {
    /**
     * Passed as a whole to requestPermissions with request code 100 from onCreate; the camera and
     * album handlers later re-check CAMERA and READ_EXTERNAL_STORAGE on their own.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Set by the first back press and cleared by a Handler callback 1000 ms later; a second press
     * while it is true exits through AppExit.exit().
     */
    public boolean exitPending = false;
    /**
     * Obtained with FirebaseRemoteConfig.getInstance() in onCreate, and again in onResume if it is
     * still null; onResume reads show_native_ads, show_more_app and more_app from it.
     */
    public FirebaseRemoteConfig remoteConfig;
    static {
        // Runs once when the class is initialized and loads the library behind the static native
        // methods below; if loading fails, class initialization fails and none of those methods
        // can be called.
        System.loadLibrary("native-lib");
    }


    public static native String getFR();
    /**
     * Called once in onCreate with the results of the eight no-argument getMat* methods, in the
     * order M, H, 1, A, E, AI, AB, EN; its return value is kept in matResult.
     */
    public static native String getMatL(String s, String s1,String s2,String s3,String s4,
                                        String s5,String s6,String s7);
    public static native String getMatM();
    public static native String getMatH();
    public static native String getMat1();
    public static native String getMatA();
    public static native String getMatE();
    public static native String getMatAI();
    public static native String getMatAB();
    public static native String getMatEN();
    public static native String getVT();
    @BindView(R.id.rl_ads)
    public RelativeLayout mRlNativeAds;
    /**
     * Hidden in onCreate, then shown in onResume only when neither ad-removal SKU is unlocked and
     * show_native_ads is not "0".
     */
    @BindView(R.id.fl_custom_ads)
    public FrameLayout mFlCustomAds;

    /**
     * Source of the sku_unlock_ads and sku_unlock_all flags read in onResume; it is assigned only
     * in onCreate, so onResume depends on onCreate having run first.
     */
    public PrefsManager purchaseManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this activity through the static instance field; each new MainActivity
        // overwrites it.
        instance = this;
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the binder looks up each field's view in the
        // inflated layout and throws if a required view is missing.
        ButterKnife.bind(this);
        // When the running package name differs from the expected one the activity finishes;
        // finish() does not return, so the rest of onCreate still runs.
        if (!getApplication().getPackageName().equals("editor.hyper.time.lapse.recorder")) {
           finish();
        }

       purchaseManager = PrefsManager.getInstance();
       // The eight native getMat* calls are evaluated left to right before getMatL combines them
       // into matResult.
       matResult = getMatL(getMatM(),getMatH(),getMat1(),getMatA(),getMatE(),getMatAI(),getMatAB(),getMatEN());
        // Loads the font from assets and applies it to the four text views, which ButterKnife.bind
        // must already have filled.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/FunctionPro-Medium.otf");
        mTvAppName.setTypeface(type);
        mTvCamera.setTypeface(type);
        mTvAlbum.setTypeface(type);
        mTvCollage.setTypeface(type);

        // Permissions are requested when any of the four is missing; the camera and album buttons
        // check again at use.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager
                .PERMISSION_GRANTED) {
            requestPermissions(permissions, 100);
        }
        // onBtnCamera and onBtnAlbum read activityHolder.activity for their permission checks, so
        // it must be created before those buttons can be pressed.
        activityHolder = new ActivityHolder(this);
        // Initializes the Mobile Ads SDK before onResume builds an ad loader.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        FirebaseApp.initializeApp(this);
        mFlCustomAds.setVisibility(View.GONE);
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }

        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();

        long cacheExpiration = 3600; // 1 hour in seconds.
        // A minimum fetch interval of 3600 seconds means a fetch within an hour of the last one is
        // served from the cache, unless developer mode is on.
        configSettings.minimumFetchInterval = cacheExpiration;

        // Stores the settings in the config metadata without waiting for the write to disk.
        remoteConfig.frcMetadata.setConfigSettingsWithoutWaitingOnDiskWrite(new FirebaseRemoteConfigSettings(configSettings, null));

        // Load the default values from res/xml/remote_config_defaults.
        Context configContext = remoteConfig.context;
        // Collects key/value pairs from the XML; this map becomes the default configs below even
        // when parsing stops early.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String entryKey = null;
                String entryValue = null;
                // Walks the XML event stream: a START_TAG records its name, TEXT inside a key or
                // value tag is stored, and the END_TAG of entry commits the pair. For example,
                // <entry><key>show_more_app</key><value>1</value></entry> puts show_more_app -> 1
                // into defaults.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry that lacks a key or a value is skipped with a warning; both
                            // are reset so neither carries over into the next entry.
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        // Cleared on every end tag, so text that follows a closed element is not
                        // attributed to it.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                entryKey = xml.getText();
                                break;
                            case "value":
                                entryValue = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error, the entries collected so far stay in defaults and are still stored
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // Turns the string map into the JSON configs of a ConfigContainer, which is stored in
            // the default-configs cache that getString falls back to when no fetched value is
            // active.
            defaultsBuilder.builderConfigsJson = new JSONObject(defaults);
            ConfigContainer defaultsContainer = defaultsBuilder.build();
            ConfigCacheClient defaultsStorage = remoteConfig.defaultConfigsCache;
            defaultsStorage.put(defaultsContainer);
            defaultsStorage.put(defaultsContainer, false);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        // Fetch and activate the remote values; the listener is dropped when the activity stops.
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Reads the stored minimum fetch interval, normally the 3600 set above, and falls back to
        // DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // In developer mode the interval is 0, so every launch fetches; otherwise the stored
        // minimum interval applies, or the default DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
        long fetchInterval = fetchHandler.frcMetadata.frcMetadata.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
        // Waits for the fetched-configs cache to load, then runs the fetch with fetchInterval on
        // the fetch handler's executor.
        Task fetchTask = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, task -> ConfigFetchHandler.a(fetchHandler, fetchInterval, task));
        // After a successful fetch, two more steps run, the first on the main thread and the
        // second on remoteConfig's executor; the resulting task is the one configFetchCallback
        // observes.
        Task activateTask = fetchTask.onSuccessTask(TaskExecutors.MAIN_THREAD, d_2.a).onSuccessTask(remoteConfig.executor, new d.d.c.o.b_2(remoteConfig));
        ConfigFetchCallback configFetchCallback = new ConfigFetchCallback(this);
        e0 activateTaskImpl = (e0) activateTask;
        // Wraps configFetchCallback as a completion listener that runs on the main thread, then
        // adds it to the activate task's listener queue.
        t completeListener = new t<>(TaskExecutors.MAIN_THREAD, configFetchCallback);
        activateTaskImpl.b.a(completeListener);
        d.d.b.a.h1.e_2.a(this, "Activity must not be null");
        // Looks for a lifecycle fragment already attached to this activity, first through the
        // static weak-reference map and then by fragment tag.
        WeakReference<SupportLifecycleFragmentImpl> reference = SupportLifecycleFragmentImpl.fragmentByActivity.get(this);
        SupportLifecycleFragmentImpl lifecycleFragment;
        if (reference == null || (lifecycleFragment = reference.get()) == null) {
            try {
                // An object stored under this tag that has a different type ends onCreate with an
                // IllegalStateException.
                lifecycleFragment = (SupportLifecycleFragmentImpl) f().a("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A fragment found by tag but flagged mRemoving is replaced with a new one.
            if (lifecycleFragment == null || lifecycleFragment.mRemoving) {
                lifecycleFragment = new SupportLifecycleFragmentImpl();
                b.i.a.k fragmentManager = (b.i.a.k) f();
                r transaction = new b.i.a.a_2(fragmentManager);
                transaction.a(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.a();
            }
            // Caches the fragment in the static map keyed by this activity and holds it weakly, so
            // a later lookup skips the fragment manager.
            SupportLifecycleFragmentImpl.fragmentByActivity.put(this, new WeakReference<>(lifecycleFragment));
        }
        // Reuses the TaskOnStopCallback the fragment already holds, or creates one, and hands it
        // completeListener, so the stop handling covers this listener.
        e0.a_2 stopCallback = e0.a_2.class.cast(lifecycleFragment.callbacks.get("TaskOnStopCallback"));
        (stopCallback == null ? new e0.a_2(lifecycleFragment) : stopCallback).a(completeListener);
        activateTaskImpl.f();
    }

    @BindView(R.id.ll_info)
    public LinearLayout mLlInfo;

    @BindView(R.id.ll_store)
    public LinearLayout mLlStore;

    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;

    @BindView(R.id.tv_camera)
    public TextView mTvCamera;

    @BindView(R.id.tv_album)
    public TextView mTvAlbum;

    @BindView(R.id.tv_collage)
    public TextView mTvCollage;




    /**
     * Shared click handler for the info and store rows: the view id selects AboutActivity or
     * StoreActivity, and any other id starts nothing.
     */
    public void onNavMenu(View view) {
        Intent intent = null;
        switch (view.getId()){
            case R.id.ll_info:
                intent = new Intent(this, AboutActivity.class);
                break;
            case R.id.ll_store:
                intent = new Intent(this, StoreActivity.class);
                break;
            default:
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {
        if(exitPending){
            AppExit.exit();
            return;
        }
        exitPending = true;
        Toast.makeText(MainActivity.this, "Press back again to exit",Toast.LENGTH_SHORT).show();
        // new Handler() binds to the main thread's looper here, so the reset runs there after 1000
        // ms; two presses within that second exit the app.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 1000);
    }

    public void onBtnCamera(View view) {
            // The permission is checked against the activity held by activityHolder, which
            // onCreate sets to this activity.
            int hasCameraPermission = ContextCompat.checkSelfPermission(activityHolder.activity, Manifest.permission.CAMERA);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, CameraActivity.class));
            } else {
                // Without the permission, a dialog points to the app settings; its cancel button
                // finishes this activity.
                showPermissionDialog();
            }
    }

    /**
     * Opens AlbumActivity only when READ_EXTERNAL_STORAGE is granted; WRITE_EXTERNAL_STORAGE is
     * not checked here.
     */
    public void onBtnAlbum(View view) {
            int hasReadPermission = ContextCompat.checkSelfPermission(activityHolder.activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPermission == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, AlbumActivity.class));
            } else {
                showPermissionDialog();
            }
    }

    /**
     * Starts GalleryActivity without a permission check, unlike the camera and album handlers.
     */
    public void onBtnCollage(View view) {

        startActivity(new Intent(this,GalleryActivity.class));

    }

    public void onBtnAbout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * The dialog has no title. CANCEL finishes MainActivity, while App Setting opens this app's
     * system details page in a new task, where the user can grant permissions.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        builder.setMessage("Go to App Setting to get permission for continuing");
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("App Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Context context = MainActivity.this;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled: the returned Uri is forwarded to EditActivity. When data
        // is null nothing starts, and any exception while starting is swallowed.
        if (requestCode == 1) {
            Intent intent;
            try {
                intent = new Intent(this, EditActivity.class);
                if (data != null) {
                    intent.setData(data.getData());
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Either unlock SKU hides the ad container and skips ad loading entirely.
        if(purchaseManager.isUnlocked("sku_unlock_ads") || purchaseManager.isUnlocked("sku_unlock_all")){
            mFlCustomAds.setVisibility(View.GONE);
        }else{
            if (remoteConfig == null) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            String showNativeAds = remoteConfig.getString("show_native_ads");
            // Any value other than exactly "0" shows the container and starts a native ad load.
            if (!showNativeAds.equals("0")) {
                mFlCustomAds.setVisibility(View.VISIBLE);
                //Google ads
                d.d.b.a.h1.e_2.a(this, "context cannot be null");
                // Builds a loader for the native ad unit and attaches a wrapped NativeAdCallback
                // to receive loaded unified native ads.
                bc2 clientFactory = nc2.j.b;
                t9 adapterCreator = new t9();
                uc2 adLoaderBuilder =
                        (uc2)
                                new jc2(clientFactory, this, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).a(this, false);
                try {
                    // Each builder step catches and logs its own RemoteException, so a failure in
                    // one step does not stop the later steps.
                    adLoaderBuilder.a(new w3(new NativeAdCallback(this)));
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.d("Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Field startMuted of the built options object is set to true; those options go
                // into the ad options through adOptionsBuilder.videoOptions.
                videoOptionsBuilder.startMuted = true;
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.videoOptions = videoOptions;
                // Native ads from this loader start with video muted.
                NativeAdOptions adOptions = adOptionsBuilder.build();
                try {
                    adLoaderBuilder.a(new d1(adOptions));
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.d("Failed to specify native ad options", e);
                }
                try {
                    // Attaches AdLoadCallback, wrapped, as the loader's ad listener.
                    adLoaderBuilder.b(new nb2(new AdLoadCallback(this)));
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.d("Failed to set AdListener.", e);
                }

                // If build() throws RemoteException, adLoader stays null and no ad is requested.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(this, adLoaderBuilder.C1());
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.c("Failed to build AdLoader.", e);
                }
                if (adLoader != null)
                    adLoader.loadAd(
                            new AdRequest.Builder().build());
            } else {
                mFlCustomAds.setVisibility(View.GONE);
            }
        }
        // With sku_unlock_all, the store row becomes INVISIBLE and so keeps its space in the
        // layout.
        if(purchaseManager.isUnlocked("sku_unlock_all")){
            mLlStore.setVisibility(View.INVISIBLE);
        }

        // The slider shows only when show_more_app is exactly "1" and more_app is non-empty;
        // otherwise it is hidden and onResume returns here.
        String remoteMoreapp = remoteConfig.getString("show_more_app");
        if (!remoteMoreapp.equals("1")){
            mSliderView.setVisibility(View.GONE);
            return;
        }
        String moreAppsConfig = remoteConfig.getString("more_app");
        if (moreAppsConfig.length()<=0){
            mSliderView.setVisibility(View.GONE);
            return;
        }
        mSliderView.setVisibility(View.VISIBLE);
        // more_app is parsed as JSON into MoreApps on every resume; malformed JSON makes Gson
        // throw here.
        moreApps = new Gson().fromJson(moreAppsConfig, MoreApps.class);
        // The adapter is created only while sliderAdapter is null, so later resumes reparse
        // moreApps but leave the slider's items as they were first set.
        if (moreApps.getApps()!=null && moreApps.getApps().size() > 0 && sliderAdapter == null) {
            sliderAdapter = new ImageSliderAdapter(this);
            sliderAdapter.items = moreApps.getApps();
            sliderAdapter.notifyDataSetChanged();

            mSliderView.setSliderAdapter(sliderAdapter);

            mSliderView.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
            mSliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            mSliderView.setAutoCycleDirection(0);
            mSliderView.setIndicatorSelectedColor(Color.WHITE);
            mSliderView.setIndicatorUnselectedColor(Color.GRAY);
            // Each slide stays for five seconds before auto-cycling moves on.
            mSliderView.setScrollTimeInSec(5); // scroll delay in seconds
            mSliderView.setAutoCycle(true);
            // Restart the auto cycle.
            mSliderView.mHandler.removeCallbacks(mSliderView);
            // Posts the slider itself as the Runnable after mScrollTimeInMillis, so the first
            // advance comes one full interval after this resume.
            mSliderView.mHandler.postDelayed(mSliderView, mSliderView.mScrollTimeInMillis);
        }
    }

    public ActivityHolder activityHolder;

    /**
     * Holds the most recent MainActivity set in onCreate; nothing in this class clears it.
     */
    public static MainActivity instance;

    @BindView(R.id.imageSlider)
    public SliderView mSliderView;
    /**
     * Stays null until onResume first finds a non-empty app list; that null check prevents the
     * adapter from being rebuilt.
     */
    public ImageSliderAdapter sliderAdapter;

    /**
     * Base64-decodes the input and decrypts it with DES, using a key built from the UTF-8 bytes of
     * key, then decodes the plaintext with the platform charset. DESKeySpec uses the first 8 key
     * bytes and throws InvalidKeyException for a shorter key. On any of the caught exceptions it
     * prints the stack trace and returns base64EncryptedString unchanged. Invalid Base64 throws
     * IllegalArgumentException, which is not caught here.
     */
    public static String decrypt(String base64EncryptedString, String key) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key2 = keyFactory.generateSecret(keySpec);

            byte[] encryptedWithoutB64;

            encryptedWithoutB64 = Base64.decode(base64EncryptedString, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key2);
            byte[] plainTextPwdBytes = (cipher.doFinal(encryptedWithoutB64));


            return new String(plainTextPwdBytes);


        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return base64EncryptedString;
    }


    /**
     * Holds the getMatL result computed in onCreate.
     */
    public String matResult;
    /**
     * Registers each asset view with adView by id and sets the headline. For every optional asset
     * it then fills in the text, rating or image and makes the view visible, or hides the view
     * when the ad lacks that asset. setNativeAd runs last, after every view has been registered
     * and filled.
     */
    public static void populateNativeAdView(MainActivity instance, UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the missing body's space, so the layout does not shift between ads.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        p3 nativeAdImpl = (p3) nativeAd;
        if (nativeAdImpl.c == null) {
            // The icon view uses GONE rather than INVISIBLE, so it gives up its layout space when
            // c is null.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the populated view to the native ad.
        adView.setNativeAd(nativeAd);
    }

    public MoreApps moreApps;

      /**
       * Broadcasts MEDIA_SCANNER_SCAN_FILE with a file Uri so the media scanner indexes the file;
       * it uses only the given Context and does not touch MainActivity state.
       */
      public static void scanFile(File file, Context context) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

}
