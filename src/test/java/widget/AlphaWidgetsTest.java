/*
 * Checks the dimming and pressing rules of the two alpha widgets. AlphaButton stays at full alpha
 * when disabled unless dimWhenDisabled is set, while AlphaView dims to 0.4 by default. Both return
 * to 1 when enabled again.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlphaWidgetsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alphaButtonDimsOnlyWhenAskedAndIgnoresPressWhileDisabledOrNotPressable() {
        AlphaButton button = new AlphaButton(context);
        // A disabled button refuses the pressed state even though it is not dimmed.
        button.setEnabled(false);
        assertEquals(1f, button.getAlpha(), 0f);
        button.setPressed(true);
        assertFalse(button.isPressed());

        button.dimWhenDisabled = true;
        button.setEnabled(false);
        assertEquals(0.4f, button.getAlpha(), 0.001f);
        button.setEnabled(true);
        assertEquals(1f, button.getAlpha(), 0f);
        button.setPressed(true);
        assertTrue(button.isPressed());

        // Setting pressable to false blocks pressing even on an enabled button.
        AlphaButton fixed = new AlphaButton(context);
        fixed.pressable = false;
        fixed.setPressed(true);
        assertFalse(fixed.isPressed());
    }

    @Test
    public void alphaViewDimsByDefault() {
        AlphaView view = new AlphaView(context);
        view.setEnabled(false);
        assertEquals(0.4f, view.getAlpha(), 0.001f);
        view.setEnabled(true);
        assertEquals(1f, view.getAlpha(), 0f);

        // Turning dimWhenDisabled off keeps a disabled view at full alpha.
        view.dimWhenDisabled = false;
        view.setEnabled(false);
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
