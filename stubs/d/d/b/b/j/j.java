// Stand-in for the Google Play services TaskExecutors (obfuscated d.d.b.b.j.j).
package d.d.b.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {
  /** Runs on the main thread: at once when called there, else posted to the main looper. */
  public static final Executor a = new Executor() {
    @Override public void execute(Runnable command) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        command.run();
      } else {
        new Handler(Looper.getMainLooper()).post(command);
      }
    }
  };
}
