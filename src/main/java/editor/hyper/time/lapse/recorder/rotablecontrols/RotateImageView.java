package editor.hyper.time.lapse.recorder.rotablecontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that turns against the device orientation so its picture stays upright.
 */
public class RotateImageView extends ImageView {
    /**
     * The length of every animated turn, in milliseconds; RotateLayout.rotateTo uses it for images
     * and texts alike.
     */
    public static final int ANIMATION_MS = 200;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With animation false, the turn takes effect at once.
     */
    public void setOrientation(int orientation, boolean animation) {
        RotateLayout.rotateTo(this, orientation, animation);
    }
}
