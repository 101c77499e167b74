/*
 * Binds the camera screen's views onto a CameraActivity and later drops them. The constructor
 * resolves each id in the source view and stores the typed view in the target's field. The views
 * cover the preview frame, the recordable surface view, the bottom panel, the rotating controls,
 * the six indicator images and six option icons, the checkbox images with their labels, and the
 * purchase dialog views. unbind may run only once after construction, and it nulls the same fields
 * in the same order.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.glview.RecordableSfView;
import editor.hyper.time.lapse.recorder.menu.BottomPanel;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateImageView;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateLayout;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateTextView;

public class CameraActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and reset to null by unbind, so a null here marks the bindings as
	 * already released.
	 */
	public CameraActivity target;

	/**
	 * Expects a non-null target and a source view hierarchy that holds all of these ids. Each
	 * lookup fails at once with an exception built from the quoted field description, so a layout
	 * missing one id stops binding at that view: fields set before it stay set and fields after it
	 * stay untouched.
	 */
	public CameraActivity_ViewBinding(CameraActivity target, View source) {
		this.target = target;

		target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", AspectRatioFrameLayout.class);
		// The class argument fixes the type, so the layout must declare a RecordableSfView, a
		// BottomPanel and the rotatable controls at these ids, not plain base views; a type
		// mismatch also throws.
		target.mRecordableSfView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mRecordableSfView'", RecordableSfView.class);
		target.mBottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'mBottomPanel'", BottomPanel.class);
		target.mRimgvCancel = Utils.findRequiredViewAsType(source, R.id.rimgv_cancel, "field 'mRimgvCancel'", RotateImageView.class);
		target.mRimgvPro = Utils.findRequiredViewAsType(source, R.id.rimgv_pro, "field 'mRimgvPro'", RotateImageView.class);
		target.mRtvTime = Utils.findRequiredViewAsType(source, R.id.rtv_time, "field 'mRtvTime'", RotateTextView.class);
		target.mRlEffect = Utils.findRequiredViewAsType(source, R.id.rl_effect, "field 'mRlEffect'", RotateLayout.class);
		target.mLlEffect = Utils.findRequiredViewAsType(source, R.id.ll_effect, "field 'mLlEffect'", LinearLayout.class);
		// Each of the six indicators, numbered 0 to 5, has its own field rather than an array
		// entry, so adding one more needs a new id, a new field, a line here and a line in unbind.
		target.mImgvIndicator0 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator0, "field 'mImgvIndicator0'", ImageView.class);
		target.mImgvIndicator1 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator1, "field 'mImgvIndicator1'", ImageView.class);
		target.mImgvIndicator2 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator2, "field 'mImgvIndicator2'", ImageView.class);
		target.mImgvIndicator3 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator3, "field 'mImgvIndicator3'", ImageView.class);
		target.mImgvIndicator4 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator4, "field 'mImgvIndicator4'", ImageView.class);
		target.mImgvIndicator5 = Utils.findRequiredViewAsType(source, R.id.imgv_indicator5, "field 'mImgvIndicator5'", ImageView.class);
		// The six rotating option icons p0 to p5 follow the same one field per id pattern as the
		// indicators.
		target.mRimgvP0 = Utils.findRequiredViewAsType(source, R.id.rimgv_p0, "field 'mRimgvP0'", RotateImageView.class);
		target.mRimgvP1 = Utils.findRequiredViewAsType(source, R.id.rimgv_p1, "field 'mRimgvP1'", RotateImageView.class);
		target.mRimgvP2 = Utils.findRequiredViewAsType(source, R.id.rimgv_p2, "field 'mRimgvP2'", RotateImageView.class);
		target.mRimgvP3 = Utils.findRequiredViewAsType(source, R.id.rimgv_p3, "field 'mRimgvP3'", RotateImageView.class);
		target.mRimgvP4 = Utils.findRequiredViewAsType(source, R.id.rimgv_p4, "field 'mRimgvP4'", RotateImageView.class);
		target.mRimgvP5 = Utils.findRequiredViewAsType(source, R.id.rimgv_p5, "field 'mRimgvP5'", RotateImageView.class);
		target.mLl6Option = Utils.findRequiredViewAsType(source, R.id.ll_6_option, "field 'mLl6Option'", LinearLayout.class);
		// Checkbox images and their text labels pair up by name (vintage, grain, screen, leak,
		// edge, shake): all six images are bound first, then the six matching TextViews.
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
		// The purchase container, guide text and its two buttons are bound last, so a failed
		// lookup anywhere above leaves them null.
		target.mRlPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.rl_purchase_container, "field 'mRlPurchaseContainer'", RotateLayout.class);
		target.mTvGuideTry = Utils.findRequiredViewAsType(source, R.id.tv_guide_try, "field 'mTvGuideTry'", TextView.class);
		target.mBtnPurchase = Utils.findRequiredViewAsType(source, R.id.btn_purchase, "field 'mBtnPurchase'", Button.class);
		target.mBtnClosePurchaseDialog = Utils.findRequiredViewAsType(source, R.id.btn_close_purchase_dialog, "field 'mBtnClosePurchaseDialog'", Button.class);
	}

	/**
	 * Copies the target into a local before clearing the field, so this call can still null every
	 * view field while any later call throws IllegalStateException. It only clears references and
	 * leaves the views themselves unchanged.
	 */
	@Override
	public void unbind() {
		CameraActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// From here on the activity's view fields are null, so any later access to them through
		// the activity would throw a NullPointerException.
		target.mCameraView = null;
		target.mRecordableSfView = null;
		target.mBottomPanel = null;
		target.mRimgvCancel = null;
		target.mRimgvPro = null;
		target.mRtvTime = null;
		target.mRlEffect = null;
		target.mLlEffect = null;
		target.mImgvIndicator0 = null;
		target.mImgvIndicator1 = null;
		target.mImgvIndicator2 = null;
		target.mImgvIndicator3 = null;
		target.mImgvIndicator4 = null;
		target.mImgvIndicator5 = null;
		target.mRimgvP0 = null;
		target.mRimgvP1 = null;
		target.mRimgvP2 = null;
		target.mRimgvP3 = null;
		target.mRimgvP4 = null;
		target.mRimgvP5 = null;
		target.mLl6Option = null;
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
