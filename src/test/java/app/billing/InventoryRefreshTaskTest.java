/*
 * Runs InventoryRefreshTask on a real worker thread against a BillingClient whose queryInventory
 * is replaced, then idles the main looper to see what reaches the QueryListener. The task must
 * post its result through the handler and not call the listener on the worker. It must also clear
 * asyncInProgress and turn an InventoryException into a result with its code and message and a
 * null inventory. Once the client is disposed it must deliver nothing.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InventoryRefreshTaskTest {
    /**
     * The listener writes these on the main looper, and they are read after idle(); within one
     * test they build up across both runs.
     */
    int calls;
    BillingResult result;
    Inventory inventory;

    final BillingClient.QueryListener listener = new BillingClient.QueryListener() {
        @Override
        public void onQueryFinished(BillingResult r, Inventory inv) {
            calls++;
            result = r;
            inventory = inv;
        }
    };

    /** A helper whose query answers with the given inventory, or throws the given failure. */
    static BillingClient helper(final Inventory answer, final InventoryException failure) {
        BillingClient helper = new BillingClient(RuntimeEnvironment.getApplication(), "key") {
            @Override
            public Inventory queryInventory(boolean details, List skus, List subs) throws InventoryException {
                if (failure != null) throw failure;
                return answer;
            }
        };
        // Marked as if an async operation were running, so the tests can check that the task
        // clears it.
        helper.asyncInProgress = true;
        return helper;
    }

    void runOnWorkerThread(BillingClient helper) throws InterruptedException {
        // The handler is bound to the main looper, so the listener runs only when the test idles
        // that looper.
        Thread worker = new Thread(new InventoryRefreshTask(helper, false, null, null, listener,
                new Handler(Looper.getMainLooper())));
        worker.start();
        // join makes the worker's query and the posting of its result finish before the asserts;
        // the listener call is still waiting in the queue.
        worker.join();
    }

    @Test
    public void deliversResultOnHandlerAndCarriesFailureStatus() throws Exception {
        Inventory owned = new Inventory();
        BillingClient ok = helper(owned, null);
        runOnWorkerThread(ok);
        assertFalse(ok.asyncInProgress);
        assertEquals(0, calls); // waits for the handler's thread
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls);
        // In these results, 0 is the response code of a query that succeeded.
        assertEquals(0, result.responseCode);
        assertSame(owned, inventory);

        BillingClient failing = helper(owned, new InventoryException(6, "Error refreshing inventory"));
        runOnWorkerThread(failing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls);
        // The code and the message come straight from the thrown InventoryException.
        assertEquals(6, result.responseCode);
        assertEquals("Error refreshing inventory", result.message);
        assertNull(inventory);
        assertFalse(failing.asyncInProgress);
    }

    @Test
    public void staysSilentOnceDisposed() throws Exception {
        BillingClient disposed = helper(new Inventory(), null);
        // The client is disposed before the task runs, so even a successful query must not lead to
        // a callback.
        disposed.dispose();
        runOnWorkerThread(disposed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls);
    }
}
