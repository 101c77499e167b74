/*
 * Lets the user choose a frame shape and a speed, both stored in the default shared preferences.
 * The shape is a pair, wideRatio plus an orientation of 0 or 270, which four rows set and
 * updateRadioButtons redraws and saves. The rows respond and stay fully opaque only when the
 * "parent_setting_activity" extra is 0. The same value decides whether back returns to
 * CameraActivity or to EditActivity with the incoming data URI. A seek bar maps its progress to a
 * speed that is saved when a drag ends. For non-premium users onResume may load a native ad into
 * the custom ad frame, and populateNativeAdView fills an ad view with that ad's assets.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import d.d.b.b.f.a.bc2;
import d.d.b.b.f.a.d1;
import d.d.b.b.f.a.jc2;
import d.d.b.b.f.a.nb2;
import d.d.b.b.f.a.nc2;
import d.d.b.b.f.a.p3;
import d.d.b.b.f.a.t9;
import d.d.b.b.f.a.uc2;
import d.d.b.b.f.a.w3;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import app.common.base.core.support.ads.AdFailedListener;
import app.common.base.core.support.ads.AdLoadedListener;
import prefs.PrefsManager;

public class SettingActivity extends Activity {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_back)
    public TextView mTvBack;

    @BindView(R.id.tv_orientation_header)
    public TextView mTvOrientationHeader;

    @BindView(R.id.rl_landscape_169)
    public RelativeLayout mRlLandscape169;

    @BindView(R.id.radio_landscape_169)
    public ImageView mRadioLandscape169;

    @BindView(R.id.tv_landscape_169)
    public TextView mTvLandscape169;

    @BindView(R.id.rl_portrait_916)
    public RelativeLayout mRlPortrait916;

    @BindView(R.id.radio_portrait_916)
    public ImageView mRadioPortrait916;

    @BindView(R.id.tv_portrait_916)
    public TextView mTvPortrait916;

    @BindView(R.id.rl_landscape_43)
    public RelativeLayout mRlLandscape43;

    @BindView(R.id.radio_landscape_43)
    public ImageView mRadioLandscape43;

    @BindView(R.id.tv_landscape_43)
    public TextView mTvLandscape43;

    @BindView(R.id.rl_portrait_34)
    public RelativeLayout mRlPortrait34;

    @BindView(R.id.radio_portrait_34)
    public ImageView mRadioPortrait34;

    @BindView(R.id.tv_portrait_34)
    public TextView mTvPortrait34;

    @BindView(R.id.tv_speed_header)
    public TextView mTvSpeedHeader;

    @BindView(R.id.tv_speed_title)
    public TextView mTvSpeedTitle;

    @BindView(R.id.tv_speed_info)
    public TextView mTvSpeedInfo;

    @BindView(R.id.sb_speed)
    public SeekBar mSbSpeed;

    @BindView(R.id.rl_ads)
    public RelativeLayout mRlAds;
    @BindView(R.id.fl_custom_ads)
    public FrameLayout mFlCustomAds;

    /**
     * The default shared preferences, opened in onCreate.
     */
    public SharedPreferences prefs;
    /**
     * Set only when parentMode is not 0, and handed back to EditActivity on back.
     */
    public Uri editUri;

    /**
     * True for the 16:9 and 9:16 rows, false for the 4:3 and 3:4 rows.
     */
    public boolean wideRatio;
    /**
     * 0 for the portrait rows and 270 for the landscape rows.
     */
    public int orientation;
    /**
     * Current speed; it is saved under "pref_speed" only when a seek bar drag ends.
     */
    public float speed;
    /**
     * Parsed from the extra; 0 enables the shape rows, and any other value locks them.
     */
    public int parentMode;

    /**
     * One editor serves every write in this screen, so each commit flushes whatever was put since
     * the last one.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * When its active flag is set, onResume skips the ad logic.
     */
    public PrefsManager premiumState;
    /**
     * Fetched on the first non-premium resume and reused after that.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Each shape row sets one (wideRatio, orientation) pair: 9:16 gives (true, 0), 4:3 gives
     * (false, 270), 3:4 gives (false, 0) and 16:9 gives (true, 270). When parentMode is not 0 the
     * taps return early, so the saved shape is unchanged.
     */
    public void onNavMenu(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.rl_portrait_916:
                if (parentMode != 0) {
                    return;
                }
                wideRatio = true;
                orientation = 0;
                updateRadioButtons();
                return;
            case R.id.rl_landscape_43:
                if (parentMode != 0) {
                    return;
                }
                wideRatio = false;
                orientation = 270;
                updateRadioButtons();
                return;
            case R.id.rl_portrait_34:
                if (parentMode != 0) {
                    return;
                }
                wideRatio = false;
                orientation = 0;
                updateRadioButtons();
                return;
            case R.id.rl_landscape_169:
                if (parentMode != 0) {
                    return;
                }
                wideRatio = true;
                orientation = 270;
                updateRadioButtons();
                return;
        }
    }


    /**
     * Opens the parent screen explicitly and finishes this one instead of running the default back
     * step. editUri is passed along when returning to EditActivity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = null;
        if (parentMode == 0) {
            intent = new Intent(this, CameraActivity.class);
        } else {
            intent = new Intent(this, EditActivity.class);
            intent.setData(editUri);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Any non-zero orientation is drawn as the landscape choice of its ratio, so exactly one of
     * the four radios ends up on. Every call also saves the pair, including the call from onCreate
     * that only redraws the loaded values.
     */
    public void updateRadioButtons() {
        if (wideRatio) {
            if (orientation == 0) {
                mRadioLandscape169.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
                mRadioPortrait916.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
            } else {
                mRadioLandscape169.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
                mRadioPortrait916.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
            }
            // In the wide branch the two narrow radios are switched off whatever the orientation.
            mRadioLandscape43.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
            mRadioPortrait34.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
        } else {
            if (orientation == 0) {
                mRadioLandscape169.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
                mRadioPortrait916.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
                mRadioLandscape43.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
                mRadioPortrait34.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));

            } else {
                mRadioLandscape169.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
                mRadioPortrait916.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
                mRadioLandscape43.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_on));
                mRadioPortrait34.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_off));
            }
        }
        prefsEditor.putBoolean("pref_ratio", wideRatio);
        prefsEditor.putInt("pref_orientation", orientation);
        // commit writes synchronously before returning.
        prefsEditor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
        prefsEditor = prefs.edit();
        premiumState = PrefsManager.getInstance();
        // The font is loaded from the app's assets on every onCreate, and the same typeface is
        // shared by all the labels below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FunctionPro-Medium.otf");
        mTvTitle.setTypeface(typeface);
        mTvBack.setTypeface(typeface);
        mTvOrientationHeader.setTypeface(typeface);
        mTvLandscape169.setTypeface(typeface);
        mTvPortrait916.setTypeface(typeface);
        mTvLandscape43.setTypeface(typeface);
        mTvPortrait34.setTypeface(typeface);
        mTvSpeedHeader.setTypeface(typeface);
        mTvSpeedTitle.setTypeface(typeface);
        mTvSpeedInfo.setTypeface(typeface);

        // First-run defaults are a wide ratio with orientation Surface.ROTATION_270 * 90 = 3 * 90
        // = 270, which selects the 16:9 row.
        wideRatio = prefs.getBoolean("pref_ratio", true);
        orientation = prefs.getInt("pref_orientation", Surface.ROTATION_270 * 90);
        updateRadioButtons();

        // The default of 2.01 corresponds to seek bar progress 0.
        speed = prefs.getFloat("pref_speed", 2.01f);

        // Shows one decimal place, so 2.01 appears as "2.0 X"; the decimal separator follows the
        // default locale.
        mTvSpeedInfo.setText(String.format("%.1f X", speed));


        // (int) (81 - 1.1) truncates 79.9 to 79, so progress runs from 0 to 79 and speed from 2.01
        // to 2.01 + 79 * 0.1 = 9.91, shown as "9.9 X".
        mSbSpeed.setMax((int) (81 - 1.1));

        // This inverts the mapping. For example, a stored 3.01 gives 10; rounding absorbs float error.
        mSbSpeed.setProgress(Math.round((speed - 2.01f) / 0.1f));

        // The listener is attached after the initial setProgress, so loading the saved value does
        // not run onProgressChanged.
        mSbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 10 gives 2.01 + 1.0 = 3.01, shown as "3.0 X"; the field changes live
                // but is not saved yet.
                speed = (2.01f + progress * 0.1f);
                mTvSpeedInfo.setText(String.format("%.1f X", speed));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved once per drag, when the finger lifts, not on every progress
                // step.
                prefsEditor.putFloat("pref_speed",speed);
                prefsEditor.commit();
            }
        });

        // Requires extras holding "parent_setting_activity" as a decimal string; absent extras or
        // non-numeric text throws. This is read after updateRadioButtons, so the initial save in
        // onCreate happens in either mode.
        parentMode = Integer.parseInt(getIntent().getExtras().getString("parent_setting_activity"));
        if (parentMode == 0) {
            mTvOrientationHeader.setAlpha(1.0f);
            mRlLandscape169.setAlpha(1.0f);
            mRlPortrait916.setAlpha(1.0f);
            mRlLandscape43.setAlpha(1.0f);
            mRlPortrait34.setAlpha(1.0f);
        } else {
            // Half alpha marks the rows whose taps onNavMenu ignores in this mode.
            mTvOrientationHeader.setAlpha(0.5f);
            mRlLandscape169.setAlpha(0.5f);
            mRlPortrait916.setAlpha(0.5f);
            mRlLandscape43.setAlpha(0.5f);
            mRlPortrait34.setAlpha(0.5f);
            editUri = getIntent().getData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Premium users skip this block, which leaves the ad frame's visibility as the layout sets
        // it.
        if (!premiumState.active) {
            if (remoteConfig == null) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            // Any remote value other than "0" shows the ad, and a new ad is requested on every
            // resume.
            if (!remoteConfig.getString("show_native_ads_setting").equals("0")) {
                mFlCustomAds.setVisibility(View.VISIBLE);
                loadNativeAd();
            } else {
                mFlCustomAds.setVisibility(View.GONE);
            }
        }
    }

    // Builds a native ad loader for the custom ad frame and requests an ad.
    private void loadNativeAd() {
        final SettingActivity activity = this;
        d.d.b.a.h1.e_2.a(activity, "context cannot be null");
        nc2 clientHolder = nc2.j;
        bc2 clientFactory = clientHolder.b;
        t9 adapterCreator = new t9();
        uc2 loaderBuilder = (uc2) new jc2(clientFactory, activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adapterCreator).a(activity, false);
        try {
            // Each registration step sits in its own try block, so a RemoteException in one is
            // logged and the remaining steps still run.
            loaderBuilder.a(new w3(new AdLoadedListener(activity)));
        } catch (RemoteException e) {
            d.d.b.a.h1.e_2.d("Failed to add google native ad listener", e);
        }

        AdFailedListener adListener = new AdFailedListener(activity);
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start muted.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.videoOptions = videoOptions;
        AdLoader adLoader = null;
        try {
            loaderBuilder.a(new d1(nativeOptionsBuilder.build()));
        } catch (RemoteException e) {
            d.d.b.a.h1.e_2.d("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.b(new nb2(adListener));
        } catch (RemoteException e) {
            d.d.b.a.h1.e_2.d("Failed to set AdListener.", e);
        }
        try {

            adLoader = new AdLoader(activity, loaderBuilder.C1());
        } catch (RemoteException e) {
            d.d.b.a.h1.e_2.c("Failed to build AdLoader.", e);
        }
        // If building the loader threw, adLoader is still null, and no ad is requested.
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with the assets of a given native ad.
     *
     * @param activity the activity showing the ad
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    public static void populateNativeAdView(SettingActivity activity,
                                            UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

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
            // INVISIBLE keeps the empty view's space, so the layout does not shift when an asset
            // is missing.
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

        p3 nativeAdImpl = (p3)nativeAd;
        // A missing icon uses GONE, unlike the other assets, so its space collapses.
        if (nativeAdImpl.c == null) {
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

        // Called after every asset view is registered and filled, so the ad is attached to a fully
        // populated view.
        adView.setNativeAd(nativeAd);
    }
}
