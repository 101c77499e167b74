package editor.hyper.time.lapse.recorder.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The landscape twin of the BottomPanel: the same buttons and listener, its bar turned into a
 * column along the right edge.
 */
public class RightPanel extends BottomPanel {

    public RightPanel(Context context) {
        this(context, null);
    }

    public RightPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so BottomPanel has already inflated the bar that gets turned
        // here.
        turn(getChildAt(0));
    }

    // Lays a row out top to bottom: width and height swap, and every LinearLayout in it turns too.
    public static void turn(View view) {
        // The view needs layout params; a view that was never added to a parent has none, and the
        // next line would throw.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params.width;
        params.width = params.height;
        params.height = width;
        if (view instanceof LinearLayout) {
            LinearLayout row = (LinearLayout) view;
            row.setOrientation(LinearLayout.VERTICAL);
            // Only LinearLayouts are searched further; any other group gets its size swapped, but
            // its children are left as they are.
            for (int i = 0; i < row.getChildCount(); i++) {
                turn(row.getChildAt(i));
            }
        }
    }
}
