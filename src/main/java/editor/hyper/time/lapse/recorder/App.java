/*
 * Stores the application context and a storage directory in static fields at startup. The
 * directory is a folder named after the app name on external storage when that is mounted,
 * otherwise the cache directory, and it is created if absent.
 */
package editor.hyper.time.lapse.recorder;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    public static Context context;
    public static File storageDir;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        } else {
            storageDir = getCacheDir();
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
