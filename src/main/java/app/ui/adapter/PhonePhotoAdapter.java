/*
 * Shows photos from SortableEntry objects whose subtitle is a file path. getView inflates the
 * constructor's layout for new cells, sizes the image to an imageSize square, and asks Glide for a
 * center-cropped image of that size with full disk caching.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import editor.hyper.time.lapse.recorder.R;

import model.SortableEntry;

import java.util.List;

public class PhonePhotoAdapter extends ArrayAdapter {

  public LayoutInflater inflater;
  public Context context;
  public int layoutRes;
  public int imageSize;

  // --- overrides ---

  public Object getItem(int position) {
    // Each element must be a SortableEntry, or the cast throws ClassCastException.
    return (SortableEntry) super.getItem(position);
  }

  public View getView(int position, View view, ViewGroup parent) {

    PhonePhotoViewHolder holder;

    if (view == null) {
      view = inflater.inflate(layoutRes, parent, false);
      holder = new PhonePhotoViewHolder();
      holder.photo = (ImageView) view.findViewById(R.id.ivPhonePhoto);
      holder.photo.getLayoutParams().height = imageSize;
      holder.photo.getLayoutParams().width = imageSize;
      view.setTag(holder);
    } else {
      holder = (PhonePhotoViewHolder) view.getTag();
    }

    SortableEntry entry = (SortableEntry) super.getItem(position);

    // A null entry skips loading, which leaves whatever image the reused view last held.
    if (entry != null) {
      RequestBuilder<Drawable> request;
      request = Glide.with(context)
              .load("file://" + entry.subtitle)
              .centerCrop();
      // override makes Glide decode at imageSize by imageSize pixels, matching the cell size set
      // when the view was inflated.
      request.override(imageSize, imageSize).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.photo);
    }

    return view;
  }

  public PhonePhotoAdapter(Context context, int layoutRes, List objects, int imageSize) {
    super(context, layoutRes, objects);
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.layoutRes = layoutRes;
    this.imageSize = imageSize;
  }

  @Override public int getCount() {
    return super.getCount();
  }

  @Override public long getItemId(int position) {
    return super.getItemId(position);
  }

  public class PhonePhotoViewHolder {
    public ImageView photo;
  }
}
