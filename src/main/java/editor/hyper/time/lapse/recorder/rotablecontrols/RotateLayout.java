/*
 * Holds the rotation math for the rotating controls. The static rotateTo turns any one view by
 * minus an orientation, while an instance measures and lays out its single child at 0, 90, 180 or
 * 270 degrees. setOrientation normalises the angle and requests layout; onMeasure then swaps the
 * specs for 90 and 270, and onLayout places the child turned about its top-left corner. Only the
 * first child counts, and with no child the layout measures as zero.
 */
package editor.hyper.time.lapse.recorder.rotablecontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one child and lays it out turned against the device orientation, swapping width and
 * height at 90 and 270 degrees so the child keeps its upright size.
 */
public class RotateLayout extends ViewGroup {
    /**
     * setOrientation stores it in 0..359; onLayout treats any value other than 90, 180 and 270 as
     * 0.
     */
    public int orientation;

    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns a view by -orientation degrees (the short way round when animated).
     */
    public static void rotateTo(View view, int orientation, boolean animation) {
        // The target is minus the orientation, folded into 0..359: 90 gives 270, 0 gives 0, and
        // 450 gives 270.
        float target = (360 - orientation % 360) % 360;
        float current = view.getRotation();
        // This is the shortest signed step, in -180..179. With current 350 and target 10: -340 %
        // 360 is -340, plus 540 is 200, 200 % 360 is 200, minus 180 is 20. So the view turns 20
        // degrees forward rather than 340 back.
        float diff = ((target - current) % 360 + 540) % 360 - 180;
        // getRotation was read before the cancel, so a new turn starts from wherever an
        // interrupted one stopped.
        view.animate().cancel();
        if (animation) {
            // The turn ends at current + diff, not at the target, so the stored rotation can leave
            // 0..359 (for example 370) while showing the same angle.
            view.animate().rotation(current + diff).setDuration(RotateImageView.ANIMATION_MS).start();
        } else {
            view.setRotation(current + diff);
        }
    }

    public void setOrientation(int orientation) {
        // Folds any int into 0..359, so -90 becomes 270 and the check below treats equal angles as
        // equal.
        orientation = (orientation % 360 + 360) % 360;
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        if (orientation == 90 || orientation == 270) {
            // The specs are swapped so the child is measured upright; the child's height then
            // becomes this layout's width.
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(child.getMeasuredHeight(), child.getMeasuredWidth());
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // The translations below assume the pivot is at the top-left corner.
        child.setPivotX(0);
        child.setPivotY(0);
        // The child is turned about its top-left corner, then moved back into this layout's box.
        switch (orientation) {
            case 90:
                // The child is laid out as height by width. Turned -90 about its top-left corner,
                // it sits above the box, so moving it down by height brings it back inside.
                child.layout(0, 0, height, width);
                child.setRotation(-90);
                child.setTranslationX(0);
                child.setTranslationY(height);
                break;
            case 180:
                child.layout(0, 0, width, height);
                child.setRotation(180);
                child.setTranslationX(width);
                child.setTranslationY(height);
                break;
            case 270:
                child.layout(0, 0, height, width);
                child.setRotation(90);
                child.setTranslationX(width);
                child.setTranslationY(0);
                break;
            default:
                child.layout(0, 0, width, height);
                child.setRotation(0);
                child.setTranslationX(0);
                child.setTranslationY(0);
                break;
        }
    }
}
