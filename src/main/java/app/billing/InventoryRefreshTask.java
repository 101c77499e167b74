/*
 * Runs an inventory query on whatever thread executes it and reports the outcome back through a
 * Handler. run() calls owner.queryInventory, turns an InventoryException into its BillingResult,
 * calls owner.finishAsyncOperation, and then posts listener.onQueryFinished to the handler unless
 * the owner is disposed or there is no listener.
 */
package app.billing;

import android.os.Handler;

import java.util.List;

public class InventoryRefreshTask implements Runnable {
    public final List skuList;
    public final boolean includeDetails;
    public final List subsList;
    public final BillingClient.QueryListener listener;
    public final Handler handler;
    public final BillingClient owner;

    public InventoryRefreshTask(BillingClient owner, boolean includeDetails,
                                List skuList, List subsList, BillingClient.QueryListener listener, Handler handler) {
        this.owner = owner;
        this.includeDetails = includeDetails;
        this.skuList = skuList;
        this.subsList = subsList;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        Inventory inv = null;
        // Response code 0 survives only when no exception is thrown; on failure inv stays null, so
        // the listener gets a null inventory alongside the error result.
        BillingResult result = new BillingResult(0,
                "Inventory refresh successful.");
        try {
            inv = owner.queryInventory(includeDetails, skuList, subsList);
        } catch (InventoryException ex) {
            result = ex.result;
        }

        // Runs on both the success and the failure path, before the disposed check, so the owner's
        // async operation is ended even when nobody is notified.
        owner.finishAsyncOperation();
        if (!owner.disposed && listener != null) {
            final BillingResult result1 = result;
            final Inventory inv1 = inv;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryFinished(result1, inv1);
                }
            });
        }
    }
}
