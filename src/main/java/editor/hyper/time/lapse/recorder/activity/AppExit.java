package editor.hyper.time.lapse.recorder.activity;

import android.os.Process;

/**
 * Ends the app's process, as the home screen's second back press asks.
 */
public class AppExit {

    public static void exit() {
        // Kills the process at once, so no further lifecycle callbacks such as onPause or
        // onDestroy run.
        Process.killProcess(Process.myPid());
    }
}
