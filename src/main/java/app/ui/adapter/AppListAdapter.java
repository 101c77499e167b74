/*
 * Shows a RecyclerView list of AppInfo entries. Each row has the app's name and description, plus
 * an icon that Glide loads from a path built on the remote config value "storage". The view holder
 * sets up each row's views and font and wires a click listener that launches the tapped app or
 * opens its store listing. Clicks read the entry from the AboutActivity's moreApps list at the
 * row's adapter position, so a click acts on whatever that list holds at the same index as the
 * shown row.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.activity.AboutActivity;

import model.AppInfo;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
  /**
   * Backs getItemCount and binding; the list passed in is held, not copied, so later changes to it
   * show only after a notify call.
   */
  public List<AppInfo> apps;
  public Context context;
  public FirebaseRemoteConfig remoteConfig;

  public AppListAdapter(Context context, List<AppInfo> data) {
    this.apps = data;
    this.context = context;
    if (remoteConfig == null) {
      // Remote config supplies the storage base path used for icon paths in onBindViewHolder.
      remoteConfig = FirebaseRemoteConfig.getInstance();
    }
  }

  @Override public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list, parent, false);
    return new AppViewHolder(itemView);
  }

  @Override public void onBindViewHolder(AppViewHolder holder, int position) {
    AppInfo appInfo = apps.get(position);
    holder.appName.setText(appInfo.appName);
    holder.description.setText(appInfo.description);
    // The icon is cached as <storage>/<package with dots as underscores>.png, as in ImageSliderAdapter.
    String iconPath = remoteConfig.getString("storage") + "/" + appInfo.packageName.replace(".", "_") + ".png";
    // For package com.example.app and storage value S, the loaded path is S/com_example_app.png.
    Glide.with(holder.itemView).load(iconPath).centerCrop().into(holder.icon);
  }

  @Override public int getItemCount() {
    return apps.size();
  }

  public class AppViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;
    public ImageView icon;
    public ImageView background;
    public TextView appName;
    public TextView description;

    public AppViewHolder(View itemView) {
      super(itemView);
      container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
      background = (ImageView) itemView.findViewById(R.id.imgv_bkg);
      // Each row's background gets the lighterGrey color resource once per holder, not on every
      // bind.
      background.setBackgroundColor(App.context.getResources().getColor(R.color.lighterGrey));
      icon = (ImageView) itemView.findViewById(R.id.imgv_icon);
      appName = (TextView) itemView.findViewById(R.id.tv_app_name);
      description = (TextView) itemView.findViewById(R.id.tv_description);
      Typeface tf = Typeface.createFromAsset(App.context.getAssets(),
          "fonts/FunctionPro-Medium.otf");
      appName.setTypeface(tf);
      description.setTypeface(tf);

      container.setClickable(true);
      container.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The adapter's context must be an AboutActivity, or this cast throws ClassCastException
          // on the first click.
          final AboutActivity currentActivity = (AboutActivity) context;
          // The position is read at click time rather than captured at creation, because one
          // holder is reused for different rows.
          int position = AppViewHolder.this.getAdapterPosition();
          AppInfo appInfo = currentActivity.moreApps.getApps().get(position);
          PackageManager packageManager = currentActivity.getPackageManager();
          Intent intent = packageManager.getLaunchIntentForPackage(appInfo.packageName);

          // No launch intent means the market URI is tried, and if no activity can handle it, the
          // web store page opens instead.
          if (intent == null) {
            try {
              // Open app in Google Play
              currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("market://details?id=" + appInfo.packageName)));
            } catch (ActivityNotFoundException e) {
              intent = new Intent(Intent.ACTION_VIEW,
                  Uri.parse("https://play.google.com/store/apps/details?id="
                      + appInfo.packageName));
              currentActivity.startActivity(intent);
            }
          } else {
            currentActivity.startActivity(intent);
          }
          AppListAdapter.this.notifyDataSetChanged();
        }
      });
    }
  }
}
