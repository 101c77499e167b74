/*
 * Binds the gallery screen's title and back texts and its edit, done and delete icons onto a
 * GalleryActivity, and clears them on unbind. Each lookup throws, naming the field, if its id is
 * missing or holds another view type. unbind may run only once, since a second call finds the
 * target already null and throws IllegalStateException.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import editor.hyper.time.lapse.recorder.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  public GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mImgvEdit = Utils.findRequiredViewAsType(source, R.id.imgv_edit, "field 'mImgvEdit'", ImageView.class);
    target.mImgvDone = Utils.findRequiredViewAsType(source, R.id.imgv_done, "field 'mImgvDone'", ImageView.class);
    target.mImgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'mImgvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mImgvEdit = null;
    target.mImgvDone = null;
    target.mImgvDelete = null;
  }
}
