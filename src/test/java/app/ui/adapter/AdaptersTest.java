/*
 * Drives three list adapters under Robolectric. MediaGridAdapter cells are built for a real PNG
 * and two paths ending in mp4, PhonePhotoAdapter rows load an image at a given size, and
 * AlbumAdapter rows show a Tally's name and count. Images load asynchronously, so waitForImage
 * polls the view while idling the main looper. The grid test also reuses one cell for another
 * position and checks that the check mark and overlay follow the new item and the selectionMode
 * flag.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import editor.hyper.time.lapse.recorder.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import model.CheckedItem;
import model.SortableEntry;
import model.Tally;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Each test gets a fresh folder. png() creates a fixed file name in it, so a second png() call
     * in one test would fail on the existing file.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A created, started and resumed activity serves as the context for building rows.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A real 100x60 PNG file. */
    String png() throws Exception {
        File file = folder.newFile("shot.png");
        // An all-black image is enough, since the tests check only that a bitmap exists and its
        // size, not its pixels.
        ImageIO.write(new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /** Glide decodes on its own threads and shows the image through the main looper. */
    static void waitForImage(ImageView view) throws Exception {
        // After 20 seconds it stops without failing; the caller's next line then fails on the
        // missing drawable.
        long end = System.currentTimeMillis() + 20000;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Idling runs what the loader posted to the main looper; sleeping alone would never
            // show the image.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static CheckedItem item(String label, boolean selected) {
        CheckedItem item = new CheckedItem();
        item.label = label;
        item.selected = selected;
        return item;
    }

    @Test
    public void mediaGridShowsKindIconForMp4AndSelectionState() throws Exception {
        ArrayList<CheckedItem> items = new ArrayList<>(Arrays.asList(
                item(png(), true), item(folder.getRoot() + "/clip.mp4", false), item("/x/clip.MP4", false)));
        // 64 is the cell size, which the first cell's image must get as its layout width.
        MediaGridAdapter adapter = new MediaGridAdapter(activity, items, activity, 64);

        View cell = adapter.getView(0, null, null);
        MediaGridAdapter.MediaViewHolder holder = (MediaGridAdapter.MediaViewHolder) cell.getTag();
        assertEquals(64, holder.image.getLayoutParams().width);
        waitForImage(holder.image);
        assertNotNull(((BitmapDrawable) holder.image.getDrawable()).getBitmap());
        // Item 0 is a PNG and selection mode is off, so the kind icon, check box and overlay are
        // all hidden.
        assertEquals(View.GONE, holder.kindIcon.getVisibility());
        assertEquals(View.GONE, holder.checkBox.getVisibility());
        assertEquals(View.GONE, holder.overlay.getVisibility());

        View video = adapter.getView(1, null, null);
        assertEquals(View.VISIBLE, ((MediaGridAdapter.MediaViewHolder) video.getTag()).kindIcon.getVisibility());
        // The path ends in upper-case .MP4 and the test expects the icon to stay hidden, so the
        // extension check is case-sensitive.
        View upper = adapter.getView(2, null, null);
        assertEquals(View.GONE, ((MediaGridAdapter.MediaViewHolder) upper.getTag()).kindIcon.getVisibility());

        adapter.selectionMode = true;
        // When the cell is passed back as convertView, the adapter must return the same view and
        // rebind it through the holder in its tag.
        assertSame(cell, adapter.getView(0, cell, null));
        assertEquals(View.VISIBLE, holder.checkBox.getVisibility());
        assertNotNull(holder.checkBox.getDrawable());
        assertEquals(View.GONE, holder.overlay.getVisibility());
        // the recycled cell of an unselected item loses the check and is dimmed
        adapter.getView(1, cell, null);
        assertNull(holder.checkBox.getDrawable());
        assertEquals(View.VISIBLE, holder.overlay.getVisibility());
    }

    @Test
    public void photoAndAlbumAdaptersBindFileAndTally() throws Exception {
        SortableEntry entry = new SortableEntry();
        entry.subtitle = png();
        // 40 is the target size. The file is 100 by 60, yet the shown bitmap must be 40 by 40, so
        // the image is resized to that square and not shown at file size.
        PhonePhotoAdapter photos = new PhonePhotoAdapter(activity, R.layout.item_photo,
                Collections.singletonList(entry), 40);
        // A parent is passed so the row is inflated with layout params taken from it.
        View row = photos.getView(0, null, new FrameLayout(activity));
        ImageView photo = row.findViewById(R.id.ivPhonePhoto);
        waitForImage(photo);
        BitmapDrawable shown = (BitmapDrawable) photo.getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
        assertEquals(40, shown.getBitmap().getHeight());

        AlbumAdapter albums = new AlbumAdapter(activity, R.layout.item_album_info_list,
                Collections.singletonList(new Tally("Camera", 12)));
        View album = albums.getView(0, null, new FrameLayout(activity));
        assertEquals("Camera", ((TextView) album.findViewById(R.id.tvAlbumName)).getText().toString());
        // The Tally's number appears as the count text, so 12 shows as "12".
        assertEquals("12", ((TextView) album.findViewById(R.id.tvAlbumCount)).getText().toString());
    }
}
