package editor.hyper.time.lapse.recorder.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the preview closes the effect panel when it is open.
 */
public class PreviewTouchListener implements View.OnTouchListener {
    public CameraActivity activity;

    public PreviewTouchListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && activity.mRlEffect.getVisibility() == View.VISIBLE) {
            activity.onShowEffect(v);
        }
        // Returning true consumes every touch, including ACTION_DOWN, which is needed for
        // ACTION_UP of the same gesture to arrive here.
        return true;
    }
}
