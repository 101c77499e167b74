/*
 * Base for the app's dialogs: it drops the window title, makes the window background transparent
 * so only the content layout shows, and declares the button callback.
 */
package editor.hyper.time.lapse.recorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A plain, title-less dialog whose buttons report to an OnButtonClickListener.
 */
public class BaseDialog extends Dialog {

    public interface OnButtonClickListener {
        void onButtonClick(Dialog dialog, int id, View view);
    }

    public BaseDialog(Context context) {
        super(context);
        // Android accepts window features only before content is added, so this runs ahead of the
        // setContentView that subclasses call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
