/*
 * Checks that the video viewer does four things with the file named in share_path: builds an
 * ExoPlayer for it, attaches that player to the layout's PlayerView, releases it when the screen
 * is destroyed, and shares the file's exact bytes through a content Uri. Playback threads are
 * counted by name before and after opening, so threads left by other tests are not mistaken for
 * this activity's player.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.android.exoplayer2.ui.PlayerView;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

  private ActivityController<VideoViewActivity> open(File file) {
    Intent intent = new Intent(App.context, VideoViewActivity.class);
    intent.putExtra("share_path", file.getAbsolutePath());
    intent.putExtra("parent_activity", "1");
    return Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
  }

  /**
   * Collects live threads named ExoPlayer:Playback, the name ExoPlayer gives its internal playback
   * thread.
   */
  private static List<Thread> playbackThreads() {
    List<Thread> threads = new ArrayList<>();
    for (Thread t : Thread.getAllStackTraces().keySet()) {
      if (t.getName().equals("ExoPlayer:Playback")) threads.add(t);
    }
    return threads;
  }

  @Test
  public void preparesTheFileAndGoesBackOnceRated() throws Exception {
    // An empty file is enough here, because the test checks only the prepared media item and never
    // decodes it.
    File file = new File(App.storageDir, "clip.mp4");
    file.createNewFile();
    // Presetting rating_pref to 5 sets up the already-rated case, in which the cancel tap finishes
    // the viewer.
    PreferenceManager.getDefaultSharedPreferences(App.context).edit().putInt("rating_pref", 5).commit();
    List<Thread> before = playbackThreads();
    ActivityController<VideoViewActivity> controller = open(file);
    VideoViewActivity activity = controller.get();
    List<Thread> players = playbackThreads();
    players.removeAll(before);
    // Exactly one new playback thread shows that setup created a single player.
    assertEquals(1, players.size());

    PlayerView view = activity.findViewById(R.id.playerView);
    assertSame(activity.player, view.getPlayer());
    // The media item's Uri is the absolute path parsed as a Uri, with no file scheme added.
    assertEquals(Uri.parse(file.getAbsolutePath()), activity.player.getCurrentMediaItem().localConfiguration.uri);

    activity.findViewById(R.id.btn_cancel).performClick();
    assertTrue(activity.isFinishing());
    // Leaving the screen releases the player and ends its playback thread.
    controller.pause().stop().destroy();
    // Joining for up to five seconds gives the release time to end the thread; a thread still
    // alive afterwards means the player outlived destroy.
    players.get(0).join(5000);
    assertFalse(players.get(0).isAlive());
  }

  @Test
  public void shareSendsTheVideoBytesThroughTheMediaStore() throws Exception {
    File file = new File(App.storageDir, "shared.mp4");
    // A few known bytes are enough, since the check compares the shared stream with the file byte
    // for byte.
    Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
    VideoViewActivity activity = open(file).get();

    activity.findViewById(R.id.btn_share).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
    try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
      assertArrayEquals(Files.readAllBytes(file.toPath()), IOUtils.toByteArray(in));
    }
    // This test never destroys the activity, so it releases the player itself to end the playback
    // thread.
    activity.player.release();
  }
}
