/*
 * Binds a list of Tally objects to rows that show each one's label and count, both in a font
 * loaded from the app's assets. getView inflates the layout passed to the constructor only when no
 * recycled view arrives, and keeps the row's two text views in a holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import model.Tally;

import java.util.List;

public class AlbumAdapter extends ArrayAdapter {

  public LayoutInflater inflater;
  public int layoutRes;

  // --- overrides ---

  public Object getItem(int position) {
    // Each element must be a Tally, or this cast throws ClassCastException.
    return (Tally) super.getItem(position);
  }

  public View getView(int position, View view, ViewGroup parent) {

    AlbumViewHolder holder;

    if (view == null) {
      view = inflater.inflate(layoutRes, parent, false);
      holder = new AlbumViewHolder();
      holder.nameText = (TextView) view.findViewById(R.id.tvAlbumName);
      holder.countText = (TextView) view.findViewById(R.id.tvAlbumCount);

      Typeface tf = Typeface.createFromAsset(App.context.getAssets(),
          "fonts/FunctionPro-Medium.otf");
      holder.nameText.setTypeface(tf);
      holder.countText.setTypeface(tf);

      // The tag lets a recycled row skip the view lookups and font setup in this branch.
      view.setTag(holder);
    } else {
      holder = (AlbumViewHolder) view.getTag();
    }

    Tally current = (Tally) super.getItem(position);

    holder.nameText.setText(current.label);
    // An int passed straight to setText is read as a string resource id, so the count is turned
    // into text first.
    holder.countText.setText(String.valueOf(current.count));

    return view;
  }

  public AlbumAdapter(Context context, int layoutRes, List objects) {
    super(context, layoutRes, objects);
    inflater = LayoutInflater.from(context);
    this.layoutRes = layoutRes;
  }

  @Override public int getCount() {
    return super.getCount();
  }

  @Override public long getItemId(int position) {
    return super.getItemId(position);
  }

  public class AlbumViewHolder {
    public TextView nameText;
    public TextView countText;
  }
}
