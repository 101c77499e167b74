// Stand-in for the Google Play services TaskExecutors.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors {
  /** Runs on the main thread: at once when called there, else posted to the main looper. */
  public static final Executor MAIN_THREAD = new Executor() {
    @Override public void execute(Runnable command) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        command.run();
      } else {
        new Handler(Looper.getMainLooper()).post(command);
      }
    }
  };
}
