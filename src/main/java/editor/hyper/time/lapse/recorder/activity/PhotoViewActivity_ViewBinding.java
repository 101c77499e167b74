/*
 * ButterKnife binding for PhotoViewActivity: the constructor looks up six ImageViews in the source
 * view by id and writes them into the activity's fields. unbind sets the same fields back to null.
 * These fields stay null until binding has run.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import editor.hyper.time.lapse.recorder.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  public PhotoViewActivity target;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.mImgvCancel = Utils.findRequiredViewAsType(source, R.id.imgv_cancel, "field 'mImgvCancel'", ImageView.class);
    target.mImgvPreview = Utils.findRequiredViewAsType(source, R.id.imgv_preview, "field 'mImgvPreview'", ImageView.class);
    target.mImgvShareFacebook = Utils.findRequiredViewAsType(source, R.id.imgv_share_facebook, "field 'mImgvShareFacebook'", ImageView.class);
    target.mImgvShareTwitter = Utils.findRequiredViewAsType(source, R.id.imgv_share_twitter, "field 'mImgvShareTwitter'", ImageView.class);
    target.mImgvShareInstagram = Utils.findRequiredViewAsType(source, R.id.imgv_share_instagram, "field 'mImgvShareInstagram'", ImageView.class);
    target.mImgvShareMore = Utils.findRequiredViewAsType(source, R.id.imgv_share_more, "field 'mImgvShareMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgvCancel = null;
    target.mImgvPreview = null;
    target.mImgvShareFacebook = null;
    target.mImgvShareTwitter = null;
    target.mImgvShareInstagram = null;
    target.mImgvShareMore = null;
  }
}
