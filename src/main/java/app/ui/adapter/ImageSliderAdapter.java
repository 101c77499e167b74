/*
 * Feeds an auto image slider with one page per AppInfo in items: a background image, an icon, and
 * the description as a white caption. Both image paths are built from the remote config value
 * "storage" and the package name with dots turned into underscores. Each page's root gets an
 * AppItemClickListener for its position, and that listener reads the owning context back from this
 * adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.smarteist.autoimageslider.SliderViewAdapter;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends SliderViewAdapter {

  /**
   * Starts empty, and nothing in this class adds to it, so the slider shows no pages until the
   * list is filled.
   */
  public List<AppInfo> items = new ArrayList<>();

  /**
   * Read by AppItemClickListener, which casts it to MainActivity.
   */
  public Context context;
  public FirebaseRemoteConfig remoteConfig;

  public ImageSliderAdapter(Context context) {
    this.context = context;
    if (remoteConfig == null) {
      remoteConfig = FirebaseRemoteConfig.getInstance();
    }
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false);
    return new SliderViewHolder(itemView);
  }

  @Override public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {

    SliderViewHolder viewHolder = (SliderViewHolder) holder;
    AppInfo appInfo = items.get(position);
    Typeface tf = Typeface.createFromAsset(App.context.getAssets(),
        "fonts/FunctionPro-Medium.otf");
    viewHolder.caption.setText(appInfo.description);
    viewHolder.caption.setTextSize(14);
    viewHolder.caption.setTypeface(tf);
    viewHolder.caption.setTextColor(Color.WHITE);
    String iconCachePath = remoteConfig.getString("storage") + "/";
    // For package com.example.app and storage S, the top image is S/background_com_example_app.jpg
    // and the icon is S/com_example_app.png.
    String topImagePath = iconCachePath + "background_" + appInfo.packageName.replace(".", "_") + ".jpg";
    String bottomImagePath = iconCachePath + appInfo.packageName.replace(".", "_") + ".png";
    Glide.with(viewHolder.root).load(topImagePath).centerCrop().into(viewHolder.topImage);
    Glide.with(viewHolder.root).load(bottomImagePath).centerCrop().into(viewHolder.bottomImage);
    // A new listener is set on each bind, so a reused page acts on its current position.
    viewHolder.root.setOnClickListener(new AppItemClickListener(this, position));
  }

  public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

    public ImageView topImage, bottomImage;
    public TextView caption;
    public View root;

    public SliderViewHolder(View itemView) {
      super(itemView);
      topImage = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
      bottomImage = (ImageView) itemView.findViewById(R.id.iv_icon);
      caption = (TextView) itemView.findViewById(R.id.tv_auto_image_slider);
      root = itemView;
    }
  }
}
