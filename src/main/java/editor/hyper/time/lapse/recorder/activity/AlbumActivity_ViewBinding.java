/*
 * Wires the album screen's views into an AlbumActivity and releases them again. The constructor
 * looks up seven views in the given source view by layout id and writes each into the matching
 * field of the target, and unbind clears the same fields so the activity stops holding them. Each
 * lookup fails with an exception naming the field if the id is missing or the view has another
 * type.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import editor.hyper.time.lapse.recorder.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by the first unbind, which uses that null to reject a
   * second call.
   */
  public AlbumActivity target;

  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mGvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGvPhoto'", GridView.class);
    target.mImgvArrow = Utils.findRequiredViewAsType(source, R.id.imgv_arrow, "field 'mImgvArrow'", ImageView.class);
    target.mLvAlbumList = Utils.findRequiredViewAsType(source, R.id.lv_album_list, "field 'mLvAlbumList'", ListView.class);
    target.mTvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'mTvAlbumName'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adsView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mGvPhoto = null;
    target.mImgvArrow = null;
    target.mLvAlbumList = null;
    target.mTvAlbumName = null;
    target.mAdView = null;
  }
}
