package app.activity.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import editor.hyper.time.lapse.recorder.activity.AlbumActivity;
import editor.hyper.time.lapse.recorder.activity.EditActivity;

import model.SortableEntry;

import java.io.File;

/**
 * A tap on a video of the album grid opens the editor with that video's file Uri as data.
 */
public class PhotoClickListener implements AdapterView.OnItemClickListener {

  public final AlbumActivity activity;

  public PhotoClickListener(AlbumActivity activity) {
    this.activity = activity;
  }

  /**
   * position indexes displayedPhotos, the filtered list the grid shows, not the full photos list.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The entry's subtitle holds the video's path (the media store's _data column).
    SortableEntry entry = activity.displayedPhotos.get(position);
    Intent intent = new Intent(activity, EditActivity.class);
    intent.setData(Uri.fromFile(new File(entry.subtitle)));
    activity.startActivity(intent);
  }
}
