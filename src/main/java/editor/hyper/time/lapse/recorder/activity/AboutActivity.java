/*
 * Shows the about screen: the app version, email and rating actions, and a list of other apps read
 * from remote config. onCreate binds the views, sets one asset typeface on the labels and fills in
 * the version. It shows the more-apps section only when a network is connected and the "more_app"
 * remote value is non-empty JSON, which Gson maps to MoreApps. The public methods taking a View
 * are button handlers; back and the back button both just finish the activity.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import editor.hyper.time.lapse.recorder.R;

import app.timelapse.recorder.core.common.dialog.RatingDialog;
import model.MoreApps;
import app.ui.adapter.AppListAdapter;

public class AboutActivity extends Activity {
    public MoreApps moreApps;
    public AppListAdapter moreAppsAdapter;

    @BindView(R.id.rcv_app)
    public RecyclerView mRcvApp;
    @BindView(R.id.rl_more)
    public RelativeLayout mRlMore;
    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.tv_email)
    public TextView mTvEmail;
    @BindView(R.id.tv_more)
    public TextView mTvMore;
    @BindView(R.id.tv_rate)
    public TextView mTvRate;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView so the bound views exist; ButterKnife fills the @BindView
        // fields through AboutActivity_ViewBinding.
        ButterKnife.bind(this);
        // Loaded from assets on every create; a missing font file makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FunctionPro-Medium.otf");
        this.mTvBack.setTypeface(typeface);
        this.mTvTitle.setTypeface(typeface);
        this.mTvVersion.setTypeface(typeface);
        this.mTvEmail.setTypeface(typeface);
        this.mTvRate.setTypeface(typeface);
        this.mTvMore.setTypeface(typeface);
        try {
            // Reads this package's own info; the catch only logs, leaving the version text as the
            // layout set it.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.mTvVersion.setText("Version " + pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.mRcvApp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE; a null active
        // network counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            this.mRlMore.setVisibility(View.VISIBLE);
            // Created on first need and kept for the life of the activity.
            if (this.remoteConfig == null) {
                this.remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            // getString returns an empty string when the key has no value, and the empty case
            // hides the section below.
            String moreApp = this.remoteConfig.getString("more_app");
            if (moreApp.length() > 0) {
                this.moreApps = new Gson().fromJson(moreApp, MoreApps.class);
                this.moreAppsAdapter = new AppListAdapter(this, this.moreApps.getApps());
                this.mRcvApp.setAdapter(this.moreAppsAdapter);
                // The return skips the hiding step below; every other path ends with the section
                // gone.
                return;
            }
        }
        this.mRlMore.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onBtnBack(View view) {
        finish();
    }

    public void onBtnEmail(View view) {
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setType("text/plain");
        // SENDTO with a mailto URI offers only apps that handle that scheme; setData after setType
        // clears the type, so the URI alone selects the targets.
        emailIntent.setData(Uri.parse("mailto:support@apps.example"));
        emailIntent.putExtra("android.intent.extra.SUBJECT", "TimeLapseVideo question");
        // The body is prefilled with the device maker, model and product and the Android release.
        emailIntent.putExtra("android.intent.extra.TEXT", "Hi, I am using TimeLapseVideo on " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.PRODUCT + ", Android " + Build.VERSION.RELEASE + ".\n\nMy Query:\n");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } catch (ActivityNotFoundException e) {
            // Shown when no activity can handle the chooser intent.
            Toast.makeText(this, "There are no email clients installed", Toast.LENGTH_SHORT).show();
        }
    }

    public void onBtnRate(View view) {
        new RatingDialog(this).show(1);
    }
}
