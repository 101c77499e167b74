/*
 * Shows the image at the path in the "share_path" extra and shares it on request. Every share
 * first copies the file into the media store with insertImage and attaches the returned content
 * URI to an ACTION_SEND intent. That intent goes either straight to one named package or through a
 * chooser, and a null URI or missing file shows a toast and sends nothing. The "parent_activity"
 * extra, parsed in onCreate, picks both the cancel icon and where navigateBack goes. Each onResume
 * bumps a launch counter in the default shared preferences and may show a rating dialog first.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import app.timelapse.recorder.core.common.dialog.RatingDialog;

import java.io.File;
import java.io.FileNotFoundException;

public class PhotoViewActivity extends Activity {

    @BindView(R.id.imgv_preview)
    public ImageView mImgvPreview;
    @BindView(R.id.imgv_cancel)
    public ImageView mImgvCancel;
    @BindView(R.id.imgv_share_facebook)
    public ImageView mImgvShareFacebook;
    @BindView(R.id.imgv_share_twitter)
    public ImageView mImgvShareTwitter;
    @BindView(R.id.imgv_share_instagram)
    public ImageView mImgvShareInstagram;
    @BindView(R.id.imgv_share_more)
    public ImageView mImgvShareMore;

    /**
     * Holds the value of "count_start_pref" read in onResume; the incremented value is written
     * back during the same resume.
     */
    public int startCount;

    /**
     * 0 sends cancel and back to MainActivity; any other value just finishes this activity.
     */
    public int parentActivity;
    /**
     * Null when the extra is absent, in which case the preview is left empty.
     */
    public String sharePath;

    /**
     * Picks the share target by the clicked view's id. The three app icons pass a fixed package
     * name to shareToPackage, the "more" icon opens a chooser, and ids not listed here do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_cancel:
                navigateBack();
                break;
            case R.id.imgv_share_instagram:
                shareToPackage("com.instagram.android", sharePath);
                break;
            case R.id.imgv_share_facebook:
                shareToPackage("com.facebook.katana", sharePath);
                break;
            case R.id.imgv_share_twitter:
                shareToPackage("com.twitter.android", sharePath);
                break;
            case R.id.imgv_share_more:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/plain");
                try {
                    // insertImage copies the file into the media store and returns a content URI
                    // string, or null when the media store refuses it. If the file is missing or
                    // refused, nothing is shared.
                    String imgPath = MediaStore.Images.Media.insertImage(getContentResolver(), sharePath, "Posted by GlitchArtMaker", "Share happy !");
                    // A null URI is turned into the same exception as a missing file, so both
                    // cases share one toast-and-return path.
                    if (imgPath == null) throw new FileNotFoundException(sharePath);
                    Uri imageUri = Uri.parse(imgPath);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.d("NOTICE", "CAN'T SEND");
                    Toast.makeText(this, "Can't share this photo.", Toast.LENGTH_SHORT).show();
                    return;
                }
                shareIntent.setType("image/jpg");
                // With the chooser the user picks any app that accepts an image stream.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCount = PreferenceManager.getDefaultSharedPreferences(App.context).getInt("count_start_pref", 0);
        int ratingPref = PreferenceManager.getDefaultSharedPreferences(App.context).getInt("rating_pref", 0);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        // The dialog shows only while "rating_pref" is still 0. Counter 0 (the first resume) shows
        // it, counters 1 to 3 skip it, and from 4 on it shows on every resume.
        if (ratingPref == 0 && (startCount == 0 || startCount > 3)) {
            RatingDialog ratingDialog = new RatingDialog(this);
            ratingDialog.show(1);
        }
        // The counter is bumped after the check, so the next resume tests the new value; commit
        // writes synchronously.
        startCount++;
        editor.putInt("count_start_pref", startCount);
        editor.commit();
    }

    /**
     * A null launch intent sends the user to the store page for that package instead of sharing.
     */
    public final void shareToPackage(String packageName, String path) {
        PackageManager pm = getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent != null)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            //This is the name of the package of the app I am trying to open.  com.instagram.android for Instagram, com.facebook.katana for Facebook ect
            shareIntent.setPackage(packageName);
            try {
                String imgPath = MediaStore.Images.Media.insertImage(getContentResolver(), path, "Posted by GlitchArtMaker", "Share happy !");
                // Uses the same null-to-exception mapping as the chooser path.
                if (imgPath == null) throw new FileNotFoundException(path);
                Uri imageUri = Uri.parse(imgPath);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.d("NOTICE", "CAN'T SEND");
                Toast.makeText(this, "Can't share this photo.", Toast.LENGTH_SHORT).show();
                return;
            }
            shareIntent.setType("image/jpg");
            // The intent is bound to one package, so no chooser is shown.
            startActivity(shareIntent);
        } else {
            // App not installed: open its store page instead
            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
            // The store screen is started in a new task rather than on top of this one.
            storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            storeIntent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(storeIntent);
        }
    }

    /**
     * With CLEAR_TOP, an existing MainActivity in the task is brought forward and the activities
     * above it, this one included, are closed. finish() runs only for the other parents.
     */
    public void navigateBack() {
        if (parentActivity == 0) { /* parent = main */
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        // Requires extras holding "parent_activity" as a decimal string; absent extras or
        // non-numeric text throws here.
        parentActivity = Integer.parseInt(getIntent().getExtras().getString("parent_activity"));
        if (parentActivity == 0) { /* home */
            mImgvCancel.setImageDrawable(getResources().getDrawable(R.drawable.ic_home));
        } else {
            mImgvCancel.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        }

        sharePath = getIntent().getStringExtra("share_path");
        if (sharePath != null) {
            // decodeFile returns null for a file it cannot decode, which leaves the preview blank.
            if (new File(sharePath).exists()) {
                Bitmap imgBitmap = BitmapFactory.decodeFile(sharePath);
                mImgvPreview.setImageBitmap(imgBitmap);
            }
        }
    }
}
