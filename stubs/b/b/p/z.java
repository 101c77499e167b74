// Stand-in for appcompat's AppCompatTextView (the base of widget.AlphaView): a plain framework TextView.
package b.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class z extends TextView {
    public z(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
