package editor.hyper.time.lapse.recorder.activity;

import android.util.Log;
import android.view.View;

import editor.hyper.time.lapse.recorder.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stops the recorder, moves the temporary video to a dated file in App.storageDir, has it scanned
 * and hands it to showInterstitialThenShare.
 */
public class StopRecordingRunnable implements Runnable {
    public CameraActivity activity;

    public StopRecordingRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The limit and the record button can both post a stop; only the first one stops.
        if (!activity.recording) {
            return;
        }
        // Cleared before stopping, so a second posted stop returns even if stopRecording throws,
        // and later time ticks leave the label alone.
        activity.recording = false;
        activity.mBottomPanel.getRecordButton().setSelected(false);
        activity.mRtvTime.setVisibility(View.GONE);
        try {
            activity.mRecordableSfView.stopRecording();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no frame was recorded; the file is not usable then.
            Log.e(CameraActivity.TAG, "Couldn't stop recording", e);
            // On failure the temporary file stays where it is and nothing is shared.
            return;
        }

        // The name has one-second resolution, so two recordings finished in the same second get
        // the same name.
        String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
        File video = new File(App.storageDir, name);
        if (!activity.tempVideo.renameTo(video)) {
            Log.e(CameraActivity.TAG, "Couldn't move " + activity.tempVideo + " to " + video);
            return;
        }
        // The file is scanned only now, once it is in its final place.
        MainActivity.scanFile(video, App.context);
        activity.showInterstitialThenShare(video);
    }
}
