/*
 * Button that can fade to 40% opacity when disabled and can refuse the pressed state.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class AlphaButton extends AppCompatButton {
	public boolean dimWhenDisabled = false;
	/**
	 * When false, setPressed ignores every call, so the button never shows or clears a pressed
	 * look.
	 */
	public boolean pressable = true;
	
	public AlphaButton(Context context) {
		this(context, null);
	}	
	
	public AlphaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {				
		super.setEnabled(enabled);		
		if (!dimWhenDisabled) return;
		if (enabled) setAlpha(1f);
		else setAlpha(0.4f);
	}
	
	@Override
	public void setPressed(boolean pressed) {	
		// A button that isn't pressable ignores presses; a disabled one ignores pressed=true.
		if (pressable == false) return;
		// Still lets pressed=false through, so a button disabled mid-press can clear its
		// highlight.
		if (this.isEnabled() == false && pressed == true) return;
		super.setPressed(pressed);			
	}	
}
