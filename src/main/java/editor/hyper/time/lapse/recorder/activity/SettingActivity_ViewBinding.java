/*
 * ButterKnife binding for SettingActivity: the constructor finds 21 views in the source view by
 * id, checks the type of each and writes it into the matching public field of the activity. unbind
 * sets all 21 fields back to null. The source view must contain every listed id with a matching
 * type, or the constructor throws at the first one it cannot resolve.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import editor.hyper.time.lapse.recorder.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Lookups run in field order, so a failure on any id stops the constructor with earlier fields
   * set and later ones still unset.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error message when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvOrientationHeader = Utils.findRequiredViewAsType(source, R.id.tv_orientation_header, "field 'mTvOrientationHeader'", TextView.class);
    target.mRlLandscape169 = Utils.findRequiredViewAsType(source, R.id.rl_landscape_169, "field 'mRlLandscape169'", RelativeLayout.class);
    target.mRadioLandscape169 = Utils.findRequiredViewAsType(source, R.id.radio_landscape_169, "field 'mRadioLandscape169'", ImageView.class);
    target.mTvLandscape169 = Utils.findRequiredViewAsType(source, R.id.tv_landscape_169, "field 'mTvLandscape169'", TextView.class);
    target.mRlPortrait916 = Utils.findRequiredViewAsType(source, R.id.rl_portrait_916, "field 'mRlPortrait916'", RelativeLayout.class);
    target.mRadioPortrait916 = Utils.findRequiredViewAsType(source, R.id.radio_portrait_916, "field 'mRadioPortrait916'", ImageView.class);
    target.mTvPortrait916 = Utils.findRequiredViewAsType(source, R.id.tv_portrait_916, "field 'mTvPortrait916'", TextView.class);
    target.mRlLandscape43 = Utils.findRequiredViewAsType(source, R.id.rl_landscape_43, "field 'mRlLandscape43'", RelativeLayout.class);
    target.mRadioLandscape43 = Utils.findRequiredViewAsType(source, R.id.radio_landscape_43, "field 'mRadioLandscape43'", ImageView.class);
    target.mTvLandscape43 = Utils.findRequiredViewAsType(source, R.id.tv_landscape_43, "field 'mTvLandscape43'", TextView.class);
    target.mRlPortrait34 = Utils.findRequiredViewAsType(source, R.id.rl_portrait_34, "field 'mRlPortrait34'", RelativeLayout.class);
    target.mRadioPortrait34 = Utils.findRequiredViewAsType(source, R.id.radio_portrait_34, "field 'mRadioPortrait34'", ImageView.class);
    target.mTvPortrait34 = Utils.findRequiredViewAsType(source, R.id.tv_portrait_34, "field 'mTvPortrait34'", TextView.class);
    target.mTvSpeedHeader = Utils.findRequiredViewAsType(source, R.id.tv_speed_header, "field 'mTvSpeedHeader'", TextView.class);
    target.mTvSpeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_speed_title, "field 'mTvSpeedTitle'", TextView.class);
    target.mTvSpeedInfo = Utils.findRequiredViewAsType(source, R.id.tv_speed_info, "field 'mTvSpeedInfo'", TextView.class);
    target.mSbSpeed = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'mSbSpeed'", SeekBar.class);
    target.mRlAds = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'mRlAds'", RelativeLayout.class);
    // The ad frame that SettingActivity.onResume shows or hides.
    target.mFlCustomAds = Utils.findRequiredViewAsType(source, R.id.fl_custom_ads, "field 'mFlCustomAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the guard above instead of
    // nulling the fields again.
    this.target = null;

    // After this, any activity code that touches these fields gets a NullPointerException.
    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvOrientationHeader = null;
    target.mRlLandscape169 = null;
    target.mRadioLandscape169 = null;
    target.mTvLandscape169 = null;
    target.mRlPortrait916 = null;
    target.mRadioPortrait916 = null;
    target.mTvPortrait916 = null;
    target.mRlLandscape43 = null;
    target.mRadioLandscape43 = null;
    target.mTvLandscape43 = null;
    target.mRlPortrait34 = null;
    target.mRadioPortrait34 = null;
    target.mTvPortrait34 = null;
    target.mTvSpeedHeader = null;
    target.mTvSpeedTitle = null;
    target.mTvSpeedInfo = null;
    target.mSbSpeed = null;
    target.mRlAds = null;
    target.mFlCustomAds = null;
  }
}
