/*
 * Shows the saved videos and photos from the app's storage directory in a three-column grid,
 * newest first, and lets the user open, select and delete them. onCreate lists the directory into
 * CheckedItem records and passes that list to MediaGridAdapter. The activity then edits the items
 * and the adapter's selectionMode flag and calls notifyDataSetInvalidated to redraw. Outside edit
 * mode a tap opens the file in a viewer activity, inside it a tap toggles selection, and onNavMenu
 * switches modes and deletes.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import app.ui.adapter.MediaGridAdapter;

import model.CheckedItem;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GalleryActivity extends Activity {
  public MediaGridAdapter adapter;
  public File outputDir;
  /**
   * Position of the last tapped cell, written on every item click and read within the same
   * handler.
   */
  public int selectedIndex;
  public ArrayList<CheckedItem> items;
  /**
   * True while the grid is in selection mode. It is kept in step with adapter.selectionMode and
   * with which of the edit, done and delete icons are shown.
   */
  public boolean editMode = false;
  public GridView gridView;

  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(R.id.tv_back)
  public TextView mTvBack;
  @BindView(R.id.imgv_edit)
  public ImageView mImgvEdit;
  @BindView(R.id.imgv_done)
  public ImageView mImgvDone;
  @BindView(R.id.imgv_delete)
  public ImageView mImgvDelete;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);
    // Must come after setContentView, since it fills the @BindView fields from the layout just
    // set; the typeface lines below use those fields.
    ButterKnife.bind(this);

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FunctionPro-Medium.otf");
    mTvTitle.setTypeface(typeface);
    mTvBack.setTypeface(typeface);

    outputDir = App.storageDir;

    // collect the saved videos and photos from the output directory
    items = new ArrayList<CheckedItem>();
    if (outputDir.isDirectory()) {
      File[] files = outputDir.listFiles();
      // A directory that cannot be listed gives null; the grid then stays empty.
      if (files == null) files = new File[0];
      // Sorted newest-modified first before filtering, so grid order follows that comparator.
      Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
      for (int i = 0; i < files.length; i++) {
        CheckedItem item = new CheckedItem();
        // Keeps only paths whose text ends in mp4 or jpg, so other files in the directory never
        // reach the grid.
        if (files[i].getAbsolutePath().endsWith("mp4") || files[i].getAbsolutePath().endsWith("jpg")) {
          item.label = files[i].getAbsolutePath();
          items.add(item);
        }
      }
    }
    gridView = findViewById(R.id.gridview);

    // Find the dimensions of the display
    Point displaySize = new Point();
    getWindowManager().getDefaultDisplay().getSize(displaySize);

    // Compute the width of each of the three columns
    int columnWidth = (displaySize.x - 1 * 2) / 3;

    gridView.setColumnWidth(columnWidth);

    adapter = new MediaGridAdapter(this, items, this, columnWidth);
    gridView.setAdapter(adapter);
    // A long press acts only outside edit mode, where it enters edit mode and selects the pressed
    // item in one step. Returning true consumes the press, so the click listener does not toggle
    // the same item again.
    gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!editMode) {
          editMode = true;
          mImgvEdit.setVisibility(View.GONE);
          mImgvDone.setVisibility(View.VISIBLE);
          mImgvDelete.setVisibility(View.VISIBLE);
          adapter.selectionMode = editMode;

          items.get(position).selected = !items.get(position).selected;
          adapter.notifyDataSetInvalidated();
        }
        return true;
      }
    });
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        selectedIndex = position;
        if (editMode) {
          items.get(position).selected = !items.get(selectedIndex).selected;
          adapter.notifyDataSetInvalidated();
        } else {
          Intent intent;
          // Paths ending in mp4 open in VideoViewActivity. Every other item, which after the
          // filter above ends in jpg, opens in PhotoViewActivity, and the path goes in the
          // share_path extra.
          if (items.get(position).label.endsWith("mp4")) {
            intent = new Intent(App.context, VideoViewActivity.class);
          } else {
            intent = new Intent(App.context, PhotoViewActivity.class);
          }
          intent.putExtra("share_path", items.get(selectedIndex).label);
          intent.putExtra("parent_activity", "1");
          startActivity(intent);
        }
      }
    });
  }

  /**
   * Dispatches the top bar buttons by view id. Back finishes at once and skips the redraw. Edit,
   * delete and done each change the mode and then invalidate the adapter once at the end, while an
   * unknown id changes nothing.
   */
  public void onNavMenu(View view) {
    boolean needRefreshAdapter = true;

    int id = view.getId();
    switch (id) {
      case R.id.ll_back:
        finish();
        return;

      case R.id.imgv_edit:
        editMode = true;
        mImgvEdit.setVisibility(View.GONE);
        mImgvDone.setVisibility(View.VISIBLE);
        mImgvDelete.setVisibility(View.VISIBLE);
        adapter.selectionMode = editMode;
        break;
      case R.id.imgv_delete:
        // Decrementing i after a removal rechecks the item that moved into slot i. With a
        // (selected), b (selected), c: a is removed at 0, b shifts to 0 and is removed, then c at
        // 0 is kept.
        for (int i = 0; i < items.size(); i++) {
          if (items.get(i).selected) {
            File file = new File(items.get(i).label);
            file.delete();
            MainActivity.scanFile(file, App.context);
            items.remove(i);
            i--;
          }
        }
        // falls through to leave edit mode
      case R.id.imgv_done:
        // Leaving selection mode forgets the selection, so a later delete takes only new picks.
        for (CheckedItem item : items) item.selected = false;
        editMode = false;
        mImgvEdit.setVisibility(View.VISIBLE);
        mImgvDone.setVisibility(View.GONE);
        mImgvDelete.setVisibility(View.GONE);
        adapter.selectionMode = editMode;
        break;
      default:
        needRefreshAdapter = false;
        break;
    }

    if (needRefreshAdapter) {
      adapter.notifyDataSetInvalidated();
    }
  }
}
