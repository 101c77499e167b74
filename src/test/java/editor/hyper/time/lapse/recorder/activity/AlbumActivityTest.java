/*
 * Tests AlbumActivity against a fake media store. MediaProvider answers every query with the rows
 * held in its shared static field. start sets those rows, registers the provider and runs the
 * activity through setup. The tests then read the album list, the video grid and the album-name
 * label, click list rows and grid cells, and check labels, per-album counts, the shown videos and
 * the intent that opens EditActivity.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import editor.hyper.time.lapse.recorder.R;

import model.Tally;

import prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

  /**
   * Three videos across two folders, two of them in Camera, so the expected counts are 3 for the
   * combined row, 2 for Camera and 1 for Movies.
   */
  static final Object[][] THREE_VIDEOS = {
      {"Camera", "/sdcard/DCIM/c.mp4", "3"}, {"Movies", "/sdcard/Movies/b.mp4", "2"}, {"Camera", "/sdcard/DCIM/a.mp4", "1"}};

  /** The device's media store: the rows a test sets, in the order the query asks. */
  public static class MediaProvider extends ContentProvider {
    /**
     * Static and shared by every test, so each test must set it through start before the activity
     * queries.
     */
    static Object[][] rows = THREE_VIDEOS;

    @Override public boolean onCreate() { return true; }

    /**
     * Selection, arguments and sort order are ignored; rows come back in the array's order, so the
     * array itself fixes the order the activity sees.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // The columns are whatever projection the caller asks for; MatrixCursor.addRow throws if a
      // row's length differs from the projection's column count.
      MatrixCursor cursor = new MatrixCursor(projection);
      for (Object[] row : rows) cursor.addRow(row);
      return cursor;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * The rows are set before the provider is registered and the activity is built, because setup
   * runs the activity's first query.
   */
  private AlbumActivity start(Object[][] rows) {
    MediaProvider.rows = rows;
    // Registers the provider under the media authority, so the activity's media store queries
    // reach it.
    Robolectric.setupContentProvider(MediaProvider.class, "media");
    return Robolectric.buildActivity(AlbumActivity.class).setup().get();
  }

  @Test
  public void listsAlbumsFiltersAndOpensTheEditor() {
    AlbumActivity activity = start(THREE_VIDEOS);
    ListView albums = activity.findViewById(R.id.lv_album_list);
    GridView grid = activity.findViewById(R.id.gv_photo);
    TextView name = activity.findViewById(R.id.tv_album_name);

    // Three list rows: one combined row plus one per distinct folder.
    assertEquals(3, albums.getCount());
    String[] labels = {"All videos", "Camera", "Movies"};
    // The combined row counts all three videos, Camera two and Movies one.
    int[] counts = {3, 2, 1};
    for (int i = 0; i < 3; i++) {
      Tally album = (Tally) albums.getItemAtPosition(i);
      assertEquals(labels[i], album.label);
      assertEquals(counts[i], album.count);
    }
    assertEquals("All videos", name.getText().toString());
    assertEquals(3, grid.getCount());

    // Row 1 is Camera; only its two videos remain in the grid and the label follows.
    albums.performItemClick(null, 1, 1);
    assertEquals("Camera", name.getText().toString());
    assertEquals(2, grid.getCount());
    // Within Camera, query order is c.mp4 then a.mp4, so index 1 is a.mp4.
    assertEquals("/sdcard/DCIM/a.mp4", activity.displayedPhotos.get(1).subtitle);

    // Opening grid cell 1 should start the editor on that same a.mp4 as a file URI.
    grid.performItemClick(null, 1, 1);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(Uri.parse("file:///sdcard/DCIM/a.mp4"), started.getData());

    // Row 0 brings back the unfiltered grid of three.
    albums.performItemClick(null, 0, 0);
    assertEquals("All videos", name.getText().toString());
    assertEquals(3, grid.getCount());
  }

  @Test
  public void aFolderNamedLikeTheAllRowIsItsOwnAlbum() {
    // A real folder carries the same label as the combined row, to check they stay separate.
    AlbumActivity activity = start(new Object[][] {
        {"All videos", "/sdcard/All videos/a.mp4", "2"}, {"Camera", "/sdcard/DCIM/c.mp4", "1"}});
    ListView albums = activity.findViewById(R.id.lv_album_list);
    // Combined row, the folder named like it, and Camera.
    assertEquals(3, albums.getCount());
    // The combined row counts both videos, not just the one in the like-named folder.
    assertEquals(2, ((Tally) albums.getItemAtPosition(0)).count);
    // Index 1 is the folder, with only its own single video.
    Tally folder = (Tally) albums.getItemAtPosition(1);
    assertEquals("All videos", folder.label);
    assertEquals(1, folder.count);
  }

  @Test
  public void withoutTheBannerTheGridStillShowsTheVideos() {
    // Clears the preferences singleton so getInstance builds a new one, and the unlock set next is
    // what the activity reads.
    PrefsManager.instance = null;
    PrefsManager.getInstance().setUnlocked("sku_unlock_ads", true);
    AlbumActivity activity = start(THREE_VIDEOS);
    GridView grid = activity.findViewById(R.id.gv_photo);
    assertEquals(View.GONE, activity.findViewById(R.id.adsView).getVisibility());
    // With the banner gone, the grid must still get a nonzero height and lay out one child per
    // video.
    assertTrue(grid.getHeight() > 0);
    assertEquals(3, grid.getChildCount());
  }
}
