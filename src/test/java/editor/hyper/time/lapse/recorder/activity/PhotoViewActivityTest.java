/*
 * Checks the photo viewer's sharing and rating prompt under Robolectric. start builds the activity
 * from an intent carrying share_path and parent_activity "1"; the no-argument form points at a
 * path that does not exist, which is enough for tests that never read the image. The share tests
 * write a real PNG into App.storageDir, clear whatever setup started, tap a share icon, and then
 * inspect either the chooser intent or the toast.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

  public ActivityController<PhotoViewActivity> start() {
    return start("/nowhere/photo.jpg");
  }

  public ActivityController<PhotoViewActivity> start(String path) {
    Intent intent = new Intent(App.context, PhotoViewActivity.class);
    intent.putExtra("share_path", path);
    intent.putExtra("parent_activity", "1");
    return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup();
  }

  @Test
  public void shareToAMissingAppOpensItsStorePage() {
    PhotoViewActivity activity = start().get();
    // Clearing what setup started ensures that getNextStartedActivity returns the intent produced
    // by the share tap.
    shadowOf(activity).clearNextStartedActivities();
    // Instagram is not installed in the Robolectric package manager, so the tap falls back to a
    // view intent for its market details page.
    activity.findViewById(R.id.imgv_share_instagram).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Uri.parse("market://details?id=com.instagram.android"), started.getData());
  }

  @Test
  public void genericShareSendsThePhotoThroughTheMediaStore() throws Exception {
    File photo = new File(App.storageDir, "photo.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      // A 5 by 3 solid red bitmap has unequal sides and a color that survives PNG compression, so
      // decoding the shared stream can show that it is the same image.
      Bitmap bitmap = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.RED);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    PhotoViewActivity activity = start(photo.getAbsolutePath()).get();
    shadowOf(activity).clearNextStartedActivities();
    activity.findViewById(R.id.imgv_share_more).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
    // A content scheme means the photo was handed over through the media store rather than as a
    // file path. Reading it back must give the same size and a red pixel.
    assertEquals("content", stream.getScheme());
    try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
      Bitmap shared = BitmapFactory.decodeStream(in);
      assertEquals(5, shared.getWidth());
      assertEquals(3, shared.getHeight());
      assertTrue(Color.red(shared.getPixel(2, 1)) > 200 && Color.green(shared.getPixel(2, 1)) < 50);
    }
  }

  @Test
  public void aShareTheMediaStoreRefusesSendsNothing() throws Exception {
    File photo = new File(App.storageDir, "refused.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // A media store that takes no rows: insertImage answers null.
    Robolectric.setupContentProvider(AlbumActivityTest.MediaProvider.class, "media");
    PhotoViewActivity activity = start(photo.getAbsolutePath()).get();
    shadowOf(activity).clearNextStartedActivities();
    activity.findViewById(R.id.imgv_share_more).performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("Can't share this photo.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void ratingPromptStopsOnceRated() {
    // first resume asks; "Later" closes it; resumes 2-4 don't ask, the fifth asks again
    ActivityController<PhotoViewActivity> controller = start();
    // The resume during setup shows the first dialog, and tapping Later dismisses it without
    // storing a rating.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_later).performClick();
    // These four pause-resume cycles are resumes two through five. Only the fifth shows a dialog,
    // bringing the total to two.
    for (int i = 0; i < 4; i++) {
      controller.pause().resume();
    }
    assertEquals(2, ShadowDialog.getShownDialogs().size());

    Dialog dialog = ShadowDialog.getLatestDialog();
    // Rate stores a nonzero rating_pref and opens this app's own market page. After that, another
    // resume adds no dialog, so the count stays at two.
    dialog.findViewById(R.id.btn_rate).performClick();
    assertNotEquals(0, PreferenceManager.getDefaultSharedPreferences(App.context).getInt("rating_pref", 0));
    Intent store = shadowOf(controller.get()).getNextStartedActivity();
    assertEquals(Uri.parse("market://details?id=" + App.context.getPackageName()), store.getData());

    controller.pause().resume();
    assertEquals(2, ShadowDialog.getShownDialogs().size());
  }
}
