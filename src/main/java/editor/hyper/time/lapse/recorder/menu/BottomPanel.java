/*
 * Inflates the panel layout into this frame, looks up its three control groups and five rotating
 * buttons, and sends each button's click through one onClick to the MenuListener set last. The
 * constructor fills every field that setOrientation and getRecordButton use, so both work as soon
 * as the view exists. A click that comes before setListener is dropped. setOrientation turns all
 * five buttons together, each with an animation.
 */
package editor.hyper.time.lapse.recorder.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.rotablecontrols.RotateImageView;
import menu.MenuListener;

/**
 * The bar of round buttons under the preview. Every button click goes to the MenuListener.
 */
public class BottomPanel extends FrameLayout implements View.OnClickListener {
    /**
     * These group containers are found by id and kept for callers; this class sets no listeners on
     * them.
     */
    public View recordControls;
    public View cameraControls;
    public View editControls;

    public RotateImageView mRimgvRecord;
    public RotateImageView mRimgvFlash;
    public RotateImageView mRimgvSwitchCamera;
    public RotateImageView mRimgvSetting;
    public RotateImageView mRimgvEffect;

    /**
     * Null until setListener is called; onClick checks it, so a click with no listener does
     * nothing.
     */
    public MenuListener listener;

    public BottomPanel(Context context) {
        this(context, null);
    }

    public BottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
        // findViewById calls below search it; RightPanel later reads that root as getChildAt(0).
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_panel, this, true);
        recordControls = findViewById(R.id.ll_record_controls);
        cameraControls = findViewById(R.id.ll_camera_controls);
        editControls = findViewById(R.id.ll_edit_controls);
        mRimgvRecord = findViewById(R.id.rimgv_record);
        mRimgvFlash = findViewById(R.id.rimgv_flash);
        mRimgvSwitchCamera = findViewById(R.id.rimgv_switch_camera);
        mRimgvSetting = findViewById(R.id.rimgv_setting);
        mRimgvEffect = findViewById(R.id.rimgv_effect);
        mRimgvRecord.setOnClickListener(this);
        mRimgvFlash.setOnClickListener(this);
        mRimgvSwitchCamera.setOnClickListener(this);
        mRimgvSetting.setOnClickListener(this);
        mRimgvEffect.setOnClickListener(this);
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The clicked view itself is passed on, so one listener method serves all five
            // buttons.
            listener.onMenuItem(v);
        }
    }

    /**
     * Each button gets RotateLayout.rotateTo, which turns it by minus this angle, the short way
     * round, over ANIMATION_MS.
     */
    public void setOrientation(int orientation) {
        mRimgvRecord.setOrientation(orientation, true);
        mRimgvFlash.setOrientation(orientation, true);
        mRimgvSwitchCamera.setOrientation(orientation, true);
        mRimgvSetting.setOrientation(orientation, true);
        mRimgvEffect.setOrientation(orientation, true);
    }

    /**
     * Only the image changes; the click listener and the rotation stay as they were.
     */
    public void setDrawableForFlashButton(Drawable drawable) {
        mRimgvFlash.setImageDrawable(drawable);
    }

    public RotateImageView getRecordButton() {
        return mRimgvRecord;
    }
}
