package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

import org.apache.commons.io.IOUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

  private VideoViewActivity open(File file) {
    Intent intent = new Intent(App.context, VideoViewActivity.class);
    intent.putExtra("share_path", file.getAbsolutePath());
    intent.putExtra("parent_activity", "1");
    return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
  }

  @Test
  public void preparesTheFileAndGoesBackOnceRated() throws Exception {
    File file = new File(App.storageDir, "clip.mp4");
    file.createNewFile();
    PreferenceManager.getDefaultSharedPreferences(App.context).edit().putInt("rating_pref", 5).commit();
    VideoViewActivity activity = open(file);

    PlayerView view = activity.findViewById(R.id.playerView);
    assertSame(activity.player, view.getPlayer());
    assertEquals(Uri.parse(file.getAbsolutePath()), activity.player.getCurrentMediaItem().localConfiguration.uri);

    activity.findViewById(R.id.btn_cancel).performClick();
    assertTrue(activity.isFinishing());
    activity.player.release();
  }

  @Test
  public void shareSendsTheVideoBytesThroughTheMediaStore() throws Exception {
    File file = new File(App.storageDir, "shared.mp4");
    Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
    VideoViewActivity activity = open(file);

    activity.findViewById(R.id.btn_share).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
    try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
      assertArrayEquals(Files.readAllBytes(file.toPath()), IOUtils.toByteArray(in));
    }
    activity.player.release();
  }
}
