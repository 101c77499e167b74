/*
 * Turns a millisecond count into a minutes and seconds label and writes it to the time label, but
 * only while the activity still reports recording.
 */
package editor.hyper.time.lapse.recorder.activity;

import java.util.Locale;

/**
 * Shows the elapsed recording time as mm:ss in the time label.
 */
public class UpdateTimeRunnable implements Runnable {
    public CameraActivity activity;
    public long elapsedTime;

    public UpdateTimeRunnable(CameraActivity activity, long elapsedTime) {
        this.activity = activity;
        this.elapsedTime = elapsedTime;
    }

    public static String format(long millis) {
        // Only whole seconds count: 65400 ms becomes 65 s, shown as 01:05.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void run() {
        if (activity.recording) {
            activity.mRtvTime.setText(format(elapsedTime));
        }
    }
}
