/*
 * Click handler for one slider page. It takes the app at its stored position from the
 * MainActivity's moreApps list and launches that app when the package manager returns a launch
 * intent. Otherwise it opens the app's store listing. The adapter's context must be a
 * MainActivity, or the cast throws.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import editor.hyper.time.lapse.recorder.activity.MainActivity;

import model.AppInfo;

public class AppItemClickListener implements View.OnClickListener {

  public final ImageSliderAdapter owner;
  public final int position;

  public AppItemClickListener(ImageSliderAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public void onClick(View view) {
    final MainActivity currentActivity = (MainActivity) owner.context;
    AppInfo appInfo = currentActivity.moreApps.getApps().get(position);
    PackageManager packageManager = currentActivity.getPackageManager();
    Intent intent = packageManager.getLaunchIntentForPackage(appInfo.packageName);
    // With no launch intent for the package, the market URI is tried first, and if no activity
    // handles it, the web store page opens instead.
    if (intent == null) {
      try {
        // Open app in Google Play
        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.packageName)));
      } catch (ActivityNotFoundException e) {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.packageName));
        currentActivity.startActivity(intent);
      }
    } else {
      currentActivity.startActivity(intent);
    }
    owner.notifyDataSetChanged();
  }
}
