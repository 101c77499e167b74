/*
 * Continues the store's billing setup. A successful setup starts an async inventory query with
 * this object as its listener, and a failed one only shows a toast. onQueryFinished marks each of
 * the five known skus found in the inventory as unlocked in purchaseStore. Both steps return early
 * when the store's billing helper is null, a failed query leaves the unlock state as it was, and
 * an owned sku is only ever set unlocked, never cleared.
 */
package app.timelapse.recorder.core.common.callback;

import android.widget.Toast;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.Inventory;

import editor.hyper.time.lapse.recorder.activity.StoreActivity;

/**
 * Receives the store's billing setup result: on success it queries the owned items and marks
 * each owned product unlocked; on failure it tells the user.
 */
public class SetupHandler implements BillingClient.QueryListener {
    public final StoreActivity activity;

    public SetupHandler(StoreActivity activity) {
        this.activity = activity;
    }

    public void onSetupFinished(BillingResult result) {
        if (result.responseCode != 0) {
            activity.showToast("Problem checking your activated status", Toast.LENGTH_SHORT);
            return;
        }
        if (activity.billingHelper == null) return;
        try {
            activity.billingHelper.queryInventoryAsync(this);
        } catch (BillingClient.BillingException e) {
            activity.billingHelper.logError("Error querying inventory. Another async operation in progress.");
        }
    }

    @Override
    public void onQueryFinished(BillingResult result, Inventory inventory) {
        if (activity.billingHelper == null || result.responseCode != 0) return;
        String[] skus = {"sku_unlock_60", "sku_unlock_70", "sku_unlock_time", "sku_unlock_ads", "sku_unlock_all"};
        for (String sku : skus) {
            if (inventory.getPurchase(sku) != null) {
                activity.purchaseStore.setUnlocked(sku, true);
            }
        }
    }
}
