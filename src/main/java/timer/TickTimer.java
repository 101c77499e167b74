/*
 * Runs a java.util.Timer that reports the time passed since start to a TickListener on the timer's
 * background thread. start stops any earlier run, then schedules a TickTask. Each run either
 * reports elapsed time through onTick or, once canceled or finished is set, calls stop(true),
 * which cancels the timer and reports onFinish and onStopped. elapsedTime, canceled and finished
 * are shared between the caller and the timer thread.
 */
package timer;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TickTimer {
    /**
     * --------------Message--------------
     */

    public String tag = TickTimer.class.getName();
    /**
     * --------------timing--------------
     */
    //Timer
    public Timer timer;
    public TimerTask task;
    public boolean canceled = false;

    public boolean finished = false;

    public TickTimer() {
        timer = null;
        task = null;
        elapsedTime = System.currentTimeMillis();
    }

    /**
     * elapsed becomes the task's delay field, where zero clears finished on each run. A negative
     * delay or a non-positive sleep makes schedule throw; the exception is printed and swallowed,
     * leaving nothing scheduled.
     */
    public TickTimer start(int delay,
                           final int sleep,
                           final double d,
                           long elapsed) {

        canceled = false;
        finished = false;
        try {
            // Passing false cancels any earlier run without calling listener methods.
            this.stop(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            task = new TickTask(d,
                    elapsed,
                    System.currentTimeMillis());
            timer = new Timer();
            // Fixed-delay scheduling: the first run comes after delay ms, then sleep ms after each
            // run; for a start at 1000 ms, a run at 1500 reports onTick(500).
            timer.schedule(task, delay, sleep);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public class TickTask extends TimerTask {
        public final long delay;
		public final long startTime;

        public TickTask(double d,
                         long elapsed,
                         long startTime) {
            this.delay = elapsed;
            this.startTime = startTime;
        }

        @Override
        public void run() {
            try {

                if (delay == 0) {
                    finished = false;
                }

                if (canceled || finished) {
                    // Calling stop from inside the task is allowed; Timer.cancel lets the current
                    // run finish and stops later ones.
                    stop(true);
                    Log.d(tag, tag + "cancelTask canceled = " + canceled + ", finished = " + finished);
                    return;
                }

                // Time passed since this task was created.
                TickTimer.this.elapsedTime = System.currentTimeMillis() - startTime;

                if (listener != null) {
                    listener.onTick(TickTimer.this.elapsedTime);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void stop(boolean triggerListener) {

        try {
            if (task != null) {
                task.cancel();
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onFinish fires only when finished is set; onStopped fires on every triggered stop.
        if (triggerListener) {
            if (listener != null) {

                if (finished == true)
                    listener.onFinish(elapsedTime);

                listener.onStopped(elapsedTime);
            }
        }
        // Reset only after the listeners have been given the final value.
        elapsedTime = 0;

    }


    /**--------------Listener--------------*/

    public TickListener listener = null;

    public interface TickListener {

        void onTick(long elapsedTime);

        void onFinish(long elapsedTime);

        void onStopped(long elapsedTime);
    }

    public long elapsedTime;

}
