/*
 * Exercises the gallery screen under Robolectric. It seeds App.storageDir with files whose
 * modification times are known, builds the activity, and checks three things: only the image and
 * video files are listed, newest first; a tap launches the viewer that matches the file's kind;
 * and long-press selection followed by delete removes the chosen files from both disk and the
 * grid. The assertions read the activity's adapter, items and editMode fields directly.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

  /**
   * Creates an empty file in App.storageDir whose modification time is a fixed instant minus age
   * milliseconds, so a larger age means an older file; for example, age 20000 puts old.mp4 twenty
   * seconds before new.jpg.
   */
  public File file(String name, long age) throws Exception {
    File file = new File(App.storageDir, name);
    file.createNewFile();
    file.setLastModified(1700000000000L - age);
    return file;
  }

  @Test
  public void listsNewestFirstSelectsAndDeletes() throws Exception {
    File oldVideo = file("old.mp4", 20000);
    File photo = file("new.jpg", 0);
    File video = file("mid.mp4", 10000);
    // note.txt is newer than two of the videos yet is never listed, so the count of 3 shows that
    // text files are filtered out rather than sorted in.
    File note = file("note.txt", 5000);
    GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
    GridView grid = activity.findViewById(R.id.gridview);

    assertEquals(3, activity.adapter.getCount());
    assertEquals(photo.getAbsolutePath(), activity.items.get(0).label);
    assertEquals(video.getAbsolutePath(), activity.items.get(1).label);
    assertEquals(oldVideo.getAbsolutePath(), activity.items.get(2).label);

    // a tap opens the viewer of the file's kind
    grid.performItemClick(null, 1, 1);
    // After sorting, position 1 is mid.mp4, so the started intent must target the video viewer and
    // carry its path and the parent_activity extra "1".
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(video.getAbsolutePath(), started.getStringExtra("share_path"));
    assertEquals("1", started.getStringExtra("parent_activity"));

    // a long press enters selection with that item, a tap adds another, delete removes both
    grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
    // Long-pressing position 0 (new.jpg) enters edit mode. The following tap on position 2 selects
    // old.mp4 instead of opening a viewer, which is why no started activity is found.
    assertTrue(activity.editMode);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.imgv_delete).getVisibility());
    grid.performItemClick(null, 2, 2);
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
    activity.findViewById(R.id.imgv_delete).performClick();

    // Delete leaves edit mode and hides the trash icon. Only mid.mp4 is still listed, and note.txt
    // survives because it was never shown or selected.
    assertFalse(activity.editMode);
    assertEquals(View.GONE, activity.findViewById(R.id.imgv_delete).getVisibility());
    assertEquals(1, activity.adapter.getCount());
    assertEquals(video.getAbsolutePath(), activity.items.get(0).label);
    assertFalse(photo.exists());
    assertFalse(oldVideo.exists());
    assertTrue(video.exists() && note.exists());
  }
}
