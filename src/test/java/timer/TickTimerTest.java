/*
 * Checks TickTimer's callbacks. A running timer reports elapsed time on its ticks. Setting
 * canceled ends it through onStopped without onFinish and clears its timer field. stop reports a
 * finish only when the finished flag is set.
 */
package timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TickTimerTest {

    /**
     * The latches let the test wait for three ticks and one stop raised on the timer's own thread,
     * and the atomics hold what those callbacks saw.
     */
    static class Recorder implements TickTimer.TickListener {
        final CountDownLatch ticks = new CountDownLatch(3);
        final CountDownLatch stopped = new CountDownLatch(1);
        final AtomicLong lastTick = new AtomicLong(-1);
        final AtomicInteger finishes = new AtomicInteger();
        final AtomicInteger stops = new AtomicInteger();

        @Override public void onTick(long elapsed) { lastTick.set(elapsed); ticks.countDown(); }
        @Override public void onFinish(long elapsed) { finishes.incrementAndGet(); }
        @Override public void onStopped(long elapsed) { stops.incrementAndGet(); stopped.countDown(); }
    }

    @Test
    public void ticksCarryElapsedTimeAndCancelStopsThroughStop2() throws Exception {
        TickTimer timer = new TickTimer();
        Recorder recorder = new Recorder();
        timer.listener = recorder;
        timer.start(0, 10, 1d, 0L);

        // Waits up to five seconds for three ticks; the last elapsed value must lie between 0 and
        // 4999.
        assertTrue(recorder.ticks.await(5, TimeUnit.SECONDS));
        assertTrue(recorder.lastTick.get() >= 0 && recorder.lastTick.get() < 5000);

        // Setting canceled only raises a flag. The test then waits for the onStopped call that the
        // running timer makes on its own, and finishes must still be zero.
        timer.canceled = true;
        assertTrue(recorder.stopped.await(5, TimeUnit.SECONDS));
        assertEquals(0, recorder.finishes.get());
        assertEquals(null, timer.timer);
    }

    @Test
    public void stopReportsFinishOnlyWhenFinished() {
        TickTimer timer = new TickTimer();
        Recorder recorder = new Recorder();
        timer.listener = recorder;
        timer.finished = true;
        // The three stop calls yield one finish, which only the call made while finished was true
        // can account for, and two stops.
        timer.stop(true);
        timer.finished = false;
        timer.stop(true);
        timer.stop(false);

        assertEquals(1, recorder.finishes.get());
        assertEquals(2, recorder.stops.get());
    }
}
