/*
 * Binds the editing screen's views onto an EditActivity and later releases them. The constructor
 * resolves each id in the source view and stores the typed view in the target's field. In order,
 * these are the root layout, the player frame and recordable surface view, then a V container with
 * its bottom panel, time text and cancel and pro icons. Next come an H container with a right
 * panel and its own copies of those controls, and last the effect indicators, options, checkboxes
 * and purchase views. unbind runs once and nulls the same fields.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.glview.RecordableSfView;
import editor.hyper.time.lapse.recorder.menu.BottomPanel;
import editor.hyper.time.lapse.recorder.menu.RightPanel;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateImageView;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateLayout;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateTextView;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null so a second call is
   * rejected.
   */
  public EditActivity target;

  /**
   * Expects a non-null target and a source hierarchy that holds every id below. A missing id or a
   * view of another class throws at once, with a message built from the quoted field description,
   * so fields before the failing lookup stay set and the rest stay unassigned.
   */
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", AspectRatioFrameLayout.class);
    // The surface view id here is recordable_sfview, unlike surface_view in the camera binding, so
    // each screen's layout must use its own id.
    target.mRecordableSfView = Utils.findRequiredViewAsType(source, R.id.recordable_sfview, "field 'mRecordableSfView'", RecordableSfView.class);
    // The V group and the H group below it are separate views with separate ids, and both are
    // required: a layout that drops either container, or any control inside it, makes binding
    // fail.
    target.mRlContainerV = Utils.findRequiredViewAsType(source, R.id.rl_container_v, "field 'mRlContainerV'", RelativeLayout.class);
    target.mBottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'mBottomPanel'", BottomPanel.class);
    target.mRtvTimeV = Utils.findRequiredViewAsType(source, R.id.rtv_time_v, "field 'mRtvTimeV'", RotateTextView.class);
    target.mRimgvCancelV = Utils.findRequiredViewAsType(source, R.id.rimgv_cancel_v, "field 'mRimgvCancelV'", RotateImageView.class);
    target.mRimgvProV = Utils.findRequiredViewAsType(source, R.id.rimgv_pro_v, "field 'mRimgvProV'", RotateImageView.class);
    // The H group mirrors the V group, with a RightPanel in place of the BottomPanel and _h ids in
    // place of _v.
    target.mRlContainerH = Utils.findRequiredViewAsType(source, R.id.rl_container_h, "field 'mRlContainerH'", RelativeLayout.class);
    target.mRightPanel = Utils.findRequiredViewAsType(source, R.id.right_panel, "field 'mRightPanel'", RightPanel.class);
    target.mRtvTimeH = Utils.findRequiredViewAsType(source, R.id.rtv_time_h, "field 'mRtvTimeH'", RotateTextView.class);
    target.mRimgvCancelH = Utils.findRequiredViewAsType(source, R.id.rimgv_cancel_h, "field 'mRimgvCancelH'", RotateImageView.class);
    target.mRimgvProH = Utils.findRequiredViewAsType(source, R.id.rimgv_pro_h, "field 'mRimgvProH'", RotateImageView.class);
    target.mRlEffect = Utils.findRequiredViewAsType(source, R.id.rl_effect, "field 'mRlEffect'", RotateLayout.class);
    target.mLlEffect = Utils.findRequiredViewAsType(source, R.id.ll_effect, "field 'mLlEffect'", LinearLayout.class);
    // Six indicator images, numbered 0 to 5, each get their own field, so adding one needs a new
    // id, field, line here and line in unbind.
    target.mImgvIndicator0 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator0, "field 'mImgvIndicator0'", ImageView.class);
    target.mImgvIndicator1 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator1, "field 'mImgvIndicator1'", ImageView.class);
    target.mImgvIndicator2 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator2, "field 'mImgvIndicator2'", ImageView.class);
    target.mImgvIndicator3 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator3, "field 'mImgvIndicator3'", ImageView.class);
    target.mImgvIndicator4 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator4, "field 'mImgvIndicator4'", ImageView.class);
    target.mImgvIndicator5 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator5, "field 'mImgvIndicator5'", ImageView.class);
    // mLl6Option is bound before the p0 to p5 options here, but after them in the camera binding.
    // The order only decides which fields are already set when a lookup fails.
    target.mLl6Option = Utils.findRequiredViewAsType(source, R.id.ll_6_option, "field 'mLl6Option'", LinearLayout.class);
    target.mRimgvP0 = Utils.findRequiredViewAsType(source, R.id.rimgv_p0, "field 'mRimgvP0'", RotateImageView.class);
    target.mRimgvP1 = Utils.findRequiredViewAsType(source, R.id.rimgv_p1, "field 'mRimgvP1'", RotateImageView.class);
    target.mRimgvP2 = Utils.findRequiredViewAsType(source, R.id.rimgv_p2, "field 'mRimgvP2'", RotateImageView.class);
    target.mRimgvP3 = Utils.findRequiredViewAsType(source, R.id.rimgv_p3, "field 'mRimgvP3'", RotateImageView.class);
    target.mRimgvP4 = Utils.findRequiredViewAsType(source, R.id.rimgv_p4, "field 'mRimgvP4'", RotateImageView.class);
    target.mRimgvP5 = Utils.findRequiredViewAsType(source, R.id.rimgv_p5, "field 'mRimgvP5'", RotateImageView.class);
    // The six checkbox images bind first and their six same-named text labels follow, pairing by
    // the vintage, grain, screen, leak, edge and shake suffixes.
    target.mImgvCbVintage = Utils.findRequiredViewAsType(source, R.id.imgv_cb_vintage, "field 'mImgvCbVintage'", ImageView.class);
    target.mImgvCbGrain = Utils.findRequiredViewAsType(source, R.id.imgv_cb_grain, "field 'mImgvCbGrain'", ImageView.class);
    target.mImgvCbScreen = Utils.findRequiredViewAsType(source, R.id.imgv_cb_screen, "field 'mImgvCbScreen'", ImageView.class);
    target.mImgvCbLeak = Utils.findRequiredViewAsType(source, R.id.imgv_cb_leak, "field 'mImgvCbLeak'", ImageView.class);
    target.mImgvCbEdge = Utils.findRequiredViewAsType(source, R.id.imgv_cb_edge, "field 'mImgvCbEdge'", ImageView.class);
    target.mImgvCbShake = Utils.findRequiredViewAsType(source, R.id.imgv_cb_shake, "field 'mImgvCbShake'", ImageView.class);
    target.mTvCbVintage = Utils.findRequiredViewAsType(source, R.id.tv_cb_vintage, "field 'mTvCbVintage'", TextView.class);
    target.mTvCbGrain = Utils.findRequiredViewAsType(source, R.id.tv_cb_grain, "field 'mTvCbGrain'", TextView.class);
    target.mTvCbScreen = Utils.findRequiredViewAsType(source, R.id.tv_cb_screen, "field 'mTvCbScreen'", TextView.class);
    target.mTvCbLeak = Utils.findRequiredViewAsType(source, R.id.tv_cb_leak, "field 'mTvCbLeak'", TextView.class);
    target.mTvCbEdge = Utils.findRequiredViewAsType(source, R.id.tv_cb_edge, "field 'mTvCbEdge'", TextView.class);
    target.mTvCbShake = Utils.findRequiredViewAsType(source, R.id.tv_cb_shake, "field 'mTvCbShake'", TextView.class);
    // The purchase views come last, so a failed lookup anywhere above leaves all four of them
    // null.
    target.mRlPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.rl_purchase_container, "field 'mRlPurchaseContainer'", RotateLayout.class);
    target.mTvGuideTry = Utils.findRequiredViewAsType(source, R.id.tv_guide_try, "field 'mTvGuideTry'", TextView.class);
    target.mBtnPurchase = Utils.findRequiredViewAsType(source, R.id.btn_purchase, "field 'mBtnPurchase'", Button.class);
    target.mBtnClosePurchaseDialog = Utils.findRequiredViewAsType(source, R.id.btn_close_purchase_dialog, "field 'mBtnClosePurchaseDialog'", Button.class);
  }

  /**
   * Reads the target into a local and clears the field before anything else, so this call can
   * finish nulling every view while a repeat call throws IllegalStateException. Only the
   * references are cleared; the views are not changed.
   */
  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any later access through them would
    // throw a NullPointerException.
    target.mRoot = null;
    target.mPlayerView = null;
    target.mRecordableSfView = null;
    target.mRlContainerV = null;
    target.mBottomPanel = null;
    target.mRtvTimeV = null;
    target.mRimgvCancelV = null;
    target.mRimgvProV = null;
    target.mRlContainerH = null;
    target.mRightPanel = null;
    target.mRtvTimeH = null;
    target.mRimgvCancelH = null;
    target.mRimgvProH = null;
    target.mRlEffect = null;
    target.mLlEffect = null;
    target.mImgvIndicator0 = null;
    target.mImgvIndicator1 = null;
    target.mImgvIndicator2 = null;
    target.mImgvIndicator3 = null;
    target.mImgvIndicator4 = null;
    target.mImgvIndicator5 = null;
    target.mLl6Option = null;
    target.mRimgvP0 = null;
    target.mRimgvP1 = null;
    target.mRimgvP2 = null;
    target.mRimgvP3 = null;
    target.mRimgvP4 = null;
    target.mRimgvP5 = null;
    target.mImgvCbVintage = null;
    target.mImgvCbGrain = null;
    target.mImgvCbScreen = null;
    target.mImgvCbLeak = null;
    target.mImgvCbEdge = null;
    target.mImgvCbShake = null;
    target.mTvCbVintage = null;
    target.mTvCbGrain = null;
    target.mTvCbScreen = null;
    target.mTvCbLeak = null;
    target.mTvCbEdge = null;
    target.mTvCbShake = null;
    target.mRlPurchaseContainer = null;
    target.mTvGuideTry = null;
    target.mBtnPurchase = null;
    target.mBtnClosePurchaseDialog = null;
  }
}
