/*
 * Text view that by default drops to 40% opacity when disabled and returns to full opacity when
 * enabled; clearing dimWhenDisabled leaves alpha untouched.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlphaView extends AppCompatTextView {
	public boolean dimWhenDisabled = true;
	
	public AlphaView(Context context) {
		this(context, null);
	}	
	
	public AlphaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {				
		super.setEnabled(enabled);		
		if (!dimWhenDisabled) return;		
		if (enabled) setAlpha(1f);
		else setAlpha(0.4f);
	}
}
