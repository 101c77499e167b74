package editor.hyper.time.lapse.recorder.rotablecontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that turns against the device orientation so its text stays upright.
 */
public class RotateTextView extends TextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This uses the same turn as RotateImageView, so texts and images move in step and for the
     * same time.
     */
    public void setOrientation(int orientation, boolean animation) {
        RotateLayout.rotateTo(this, orientation, animation);
    }
}
