/*
 * Inflates a layout with a title, a message and two buttons, and lets callers set each text and
 * attach a listener per button. Both button setters go through setButton, which sets the label and
 * forwards each click with this dialog, the clicked view's id and the view.
 */
package editor.hyper.time.lapse.recorder.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import editor.hyper.time.lapse.recorder.R;

/**
 * A title, a message and two buttons; each button hands its click to its own listener.
 */
public class ConfirmDialog extends BaseDialog {
    public TextView mTvTitle;
    public TextView mTvMessage;
    public Button mBtnNegative;
    public Button mBtnPositive;

    public ConfirmDialog(Context context) {
        super(context);
        // The layout has to be set first, or the findViewById lookups that follow find nothing.
        setContentView(R.layout.dialog_confirm);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvMessage = findViewById(R.id.tv_dialog_message);
        mBtnNegative = findViewById(R.id.btn_dialog_negative);
        mBtnPositive = findViewById(R.id.btn_dialog_positive);
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public void setMessageText(String message) {
        mTvMessage.setText(message);
    }

    public void setNegativeButton(String text, OnButtonClickListener listener) {
        setButton(mBtnNegative, text, listener);
    }

    public void setPositiveButton(String text, OnButtonClickListener listener) {
        setButton(mBtnPositive, text, listener);
    }

    /**
     * Calling this again on the same button replaces its earlier click handler. With a null
     * listener the click does nothing, and the dialog stays open because the handler never
     * dismisses it; dismissing is left to the listener.
     */
    public void setButton(Button button, String text, final OnButtonClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(ConfirmDialog.this, v.getId(), v);
                }
            }
        });
    }
}
