package editor.hyper.time.lapse.recorder.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Starts the recorder on the UI thread, marks the record button as recording and shows the time
 * label.
 */
public class StartRecordingRunnable implements Runnable {
    public CameraActivity activity;

    public StartRecordingRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.mRecordableSfView.startRecording();
        } catch (RuntimeException e) {
            // No prepared recorder (the view was not laid out yet, or the recorder failed).
            Log.e(CameraActivity.TAG, "Couldn't start recording", e);
            // Recording stays false, so a later StopRecordingRunnable returns at once and
            // UpdateTimeRunnable ignores its ticks.
            activity.timelapseController.canceled = true;
            Toast.makeText(activity, "Cannot start recording.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after the recorder has started; both the stop and the time runnables check it.
        activity.recording = true;
        activity.mBottomPanel.getRecordButton().setSelected(true);
        // Shows 00:00 until the first time update arrives.
        activity.mRtvTime.setText(UpdateTimeRunnable.format(0));
        activity.mRtvTime.setVisibility(View.VISIBLE);
    }
}
