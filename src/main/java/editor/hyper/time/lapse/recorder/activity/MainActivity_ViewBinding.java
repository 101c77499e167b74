/*
 * Connects MainActivity's view fields to its layout: the constructor looks up each view in source
 * by id and casts it into the matching field, throwing an exception that names the field if the
 * view is missing or has another type. unbind sets those same fields and target to null, and a
 * second unbind throws IllegalStateException.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.smarteist.autoimageslider.SliderView;

import editor.hyper.time.lapse.recorder.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    target.mTvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    target.mTvCollage = Utils.findRequiredViewAsType(source, R.id.tv_collage, "field 'mTvCollage'", TextView.class);
    target.mRlNativeAds = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'mRlNativeAds'", RelativeLayout.class);
    target.mFlCustomAds = Utils.findRequiredViewAsType(source, R.id.fl_custom_ads, "field 'mFlCustomAds'", FrameLayout.class);
    target.mSliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'mSliderView'", SliderView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second call fails fast.
    this.target = null;

    target.mLlInfo = null;
    target.mLlStore = null;
    target.mTvAppName = null;
    target.mTvCamera = null;
    target.mTvAlbum = null;
    target.mTvCollage = null;
    target.mRlNativeAds = null;
    target.mFlCustomAds = null;
    target.mSliderView = null;
  }
}
