// Stand-in for appcompat's AppCompatButton (the base of widget.AlphaButton): a plain framework Button.
package b.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class n extends Button {
    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
