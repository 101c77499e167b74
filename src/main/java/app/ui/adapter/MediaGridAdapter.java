/*
 * Each CheckedItem label is taken as a file path. getView loads that file through Glide into a
 * square cell of imageSize pixels and shows a kind icon for paths ending in mp4. In selection mode
 * it also shows a checkbox, plus an overlay on unselected cells. selectionMode is read on every
 * getView, so visible cells change only when the grid redraws them.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import editor.hyper.time.lapse.recorder.R;

import model.CheckedItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Display media items in grid.
 */
public class MediaGridAdapter extends BaseAdapter {

  /**
   * Static, so all instances share it and each constructor call replaces it.
   */
  public static LayoutInflater inflater;
  public ArrayList<CheckedItem> items;
  public Context context;
  public Activity activity;
  public int imageSize;
  /**
   * When false, checkboxes and overlays are hidden whatever each item's selected flag says.
   */
  public boolean selectionMode = false;

  public MediaGridAdapter(Activity activity, ArrayList<CheckedItem> items, Context context,
      int imageSize) {
    this.activity = activity;
    this.context = context;
    this.items = items;
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.imageSize = imageSize;
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  public long getItemId(int position) {
    // Ids are list positions, so they do not stay stable across insertions or removals.
    return position;
  }

  public View getView(final int position, View convertView, ViewGroup parent) {

    MediaViewHolder holder;
    CheckedItem item = items.get(position);

    if (convertView == null) {

      convertView = inflater.inflate(R.layout.gridview_item, null);
      holder = new MediaViewHolder(convertView);
      convertView.setTag(holder);

      holder.image = (ImageView) convertView.findViewById(R.id.image_in);
      // Image and overlay are sized only when a cell is first inflated, and recycled cells keep
      // that size.
      holder.image.getLayoutParams().height = imageSize;
      holder.image.getLayoutParams().width = imageSize;

      holder.overlay = convertView.findViewById(R.id.overlay);
      holder.overlay.getLayoutParams().height = imageSize;
      holder.overlay.getLayoutParams().width = imageSize;
    } else {
      holder = (MediaViewHolder) convertView.getTag();
    }

    Glide.with(context)
        .load(Uri.fromFile(new File(item.label)))
        .into(holder.image);

    // This is a case-sensitive suffix test on the path, so clip.mp4 shows the icon and clip.MP4
    // does not.
    if (item.label.endsWith("mp4")) {
      holder.kindIcon.setVisibility(View.VISIBLE);
    } else {
      holder.kindIcon.setVisibility(View.GONE);
    }

    if (selectionMode) {
      holder.checkBox.setVisibility(View.VISIBLE);
      if (!item.selected) {
        // Resource 0 clears the check image, so an unselected item shows a blank checkbox under a
        // visible overlay.
        holder.checkBox.setImageResource(0);
        holder.overlay.setVisibility(View.VISIBLE);
      } else {
        holder.checkBox.setImageResource(R.drawable.ic_check);
        holder.overlay.setVisibility(View.GONE);
      }
    } else {
      holder.checkBox.setVisibility(View.GONE);
      holder.overlay.setVisibility(View.GONE);
    }
    return convertView;
  }

  public static class MediaViewHolder {
    public ImageView image;
    public ImageView kindIcon;
    public ImageView checkBox;
    public View overlay;

    public MediaViewHolder(View view) {
      image = (ImageView) view.findViewById(R.id.image_in);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      kindIcon = (ImageView) view.findViewById(R.id.image_kind);
      checkBox = (ImageView) view.findViewById(R.id.cb);
      overlay = view.findViewById(R.id.overlay);
    }
  }
}
