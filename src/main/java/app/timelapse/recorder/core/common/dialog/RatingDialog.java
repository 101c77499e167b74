package app.timelapse.recorder.core.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import editor.hyper.time.lapse.recorder.R;

/**
 * Asks the user to rate the app. Rating stores the stars in "rating_pref" (default shared
 * preferences), which the viewers read to stop asking, and opens the app's store page; "Later"
 * only closes the dialog, so it asks again.
 */
public class RatingDialog {
    public Activity activity;
    public Dialog dialog;
    public RatingBar ratingBar;

    public RatingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the dialog with the given number of stars preselected.
     */
    public void show(int stars) {
        // A new Dialog on each call. rate and Later act on the most recent one.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating);
        ratingBar = (RatingBar) dialog.findViewById(R.id.rb_rating);
        ratingBar.setRating(stars);
        dialog.findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate();
            }
        });
        dialog.findViewById(R.id.btn_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Saves the rating (at least one star, so the stored value is never 0) and opens the store
     * app, or the web store page when no store app is there.
     */
    public void rate() {
        // getRating may be fractional and the cast truncates: 3.5 stars stores 3, and 0 stars
        // stores 1.
        int stars = Math.max(1, (int) ratingBar.getRating());
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("rating_pref", stars);
        // commit writes synchronously, so the rating is stored before the store page opens.
        editor.commit();
        dialog.dismiss();
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
