/*
 * Binds StoreActivity's views for ButterKnife: the constructor looks up each id in source, checks
 * the view's type and assigns it to the matching activity field, and unbind sets every one of
 * those fields back to null. Every lookup is required, so a layout that lacks an id, or has a view
 * of another type under it, fails when the binding is constructed.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import editor.hyper.time.lapse.recorder.R;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  public StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a failure points at the binding that could
    // not be made.
    target.mTvStoreBack = Utils.findRequiredViewAsType(source, R.id.tv_store_back, "field 'mTvStoreBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUnlock60 = Utils.findRequiredViewAsType(source, R.id.tv_unlock_60, "field 'mTvUnlock60'", TextView.class);
    target.mTvUnlock60Price = Utils.findRequiredViewAsType(source, R.id.tv_unlock_60_price, "field 'mTvUnlock60Price'", TextView.class);
    target.mTvUnlock70 = Utils.findRequiredViewAsType(source, R.id.tv_unlock_70, "field 'mTvUnlock70'", TextView.class);
    target.mTvUnlock70Price = Utils.findRequiredViewAsType(source, R.id.tv_unlock_70_price, "field 'mTvUnlock70Price'", TextView.class);
    target.mTvUnlockTime = Utils.findRequiredViewAsType(source, R.id.tv_unlock_time, "field 'mTvUnlockTime'", TextView.class);
    target.mTvUnlockTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_unlock_time_price, "field 'mTvUnlockTimePrice'", TextView.class);
    target.mTvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tv_remove_ads, "field 'mTvRemoveAds'", TextView.class);
    target.mTvRemoveAdsPrice = Utils.findRequiredViewAsType(source, R.id.tv_remove_ads_price, "field 'mTvRemoveAdsPrice'", TextView.class);
    target.mTvUnlockAll = Utils.findRequiredViewAsType(source, R.id.tv_unlock_all, "field 'mTvUnlockAll'", TextView.class);
    target.mRlAds = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'mRlAds'", RelativeLayout.class);
    target.mFlCustomAds = Utils.findRequiredViewAsType(source, R.id.fl_custom_ads, "field 'mFlCustomAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity.
    this.target = null;

    target.mTvStoreBack = null;
    target.mTvTitle = null;
    target.mTvUnlock60 = null;
    target.mTvUnlock60Price = null;
    target.mTvUnlock70 = null;
    target.mTvUnlock70Price = null;
    target.mTvUnlockTime = null;
    target.mTvUnlockTimePrice = null;
    target.mTvRemoveAds = null;
    target.mTvRemoveAdsPrice = null;
    target.mTvUnlockAll = null;
    target.mRlAds = null;
    target.mFlCustomAds = null;
  }
}
