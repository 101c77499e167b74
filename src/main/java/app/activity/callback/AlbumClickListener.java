package app.activity.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import editor.hyper.time.lapse.recorder.activity.AlbumActivity;

import model.SortableEntry;
import model.Tally;

/**
 * A tap on a row of the album list shows that album's videos in the grid (row 0 shows all of
 * them), names the album in the title bar and slides the list away.
 */
public class AlbumClickListener implements AdapterView.OnItemClickListener {

  public final AlbumActivity activity;

  public AlbumClickListener(AlbumActivity activity) {
    this.activity = activity;
  }

  /**
   * Filters displayedPhotos in place, so the grid adapter only needs notifyDataSetChanged. Row 0
   * keeps every entry whatever its label.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Tally album = (Tally) parent.getItemAtPosition(position);
    activity.displayedPhotos.clear();
    for (SortableEntry entry : activity.photos) {
      // An entry's title is its bucket (album) name.
      if (position == 0 || TextUtils.equals(album.label, entry.title)) {
        activity.displayedPhotos.add(entry);
      }
    }
    activity.photoAdapter.notifyDataSetChanged();
    activity.mTvAlbumName.setText(album.label);
    // addAnim gets the tapped row view. The title and grid are already updated before the list
    // slides away.
    activity.addAnim(view);
  }
}
