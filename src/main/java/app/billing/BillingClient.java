/*
 * Wraps the Play in-app billing service (API 3, "inapp" items) behind a small state machine.
 * BillingServiceConnection fills the service field and sets setupDone once billing support is
 * confirmed. Every public operation first calls checkNotDisposed and checkSetupDone. The purchase
 * flow and the async inventory refresh share one async slot through flagStartAsync and
 * flagEndAsync, so a second operation fails with BillingException until the first one ends. An
 * owned item enters an Inventory only after rp1's signature check against the key given to the
 * constructor, and dispose unbinds the connection and clears the shared references.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import d.d.b.b.f.a.rp1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * In-app billing helper over the Play billing service (API 3, "inapp" items): setup state, the
 * purchase flow and the owned-items query. Every purchase is checked with rp1's signature check.
 */
public class BillingClient {
    /**
     * Debug messages reach logcat only while this is true; logError writes whatever its value.
     */
    public boolean debugLog = false;
    public String debugTag = "BillingClient";
    public boolean setupDone = false;
    public boolean disposed = false;
    /**
     * Together with asyncOperation this forms the single async slot: true plus the operation's
     * name from flagStartAsync until flagEndAsync, then false plus an empty name.
     */
    public boolean asyncInProgress = false;
    public String asyncOperation = "";
    public Context context;
    /**
     * BillingServiceConnection sets this on connect and clears it on disconnect, and dispose
     * clears it too; while it is null no call can reach the service.
     */
    public IInAppBillingService service;
    public ServiceConnection serviceConnection;
    /**
     * launchPurchaseFlow records these three values only after a buy intent was obtained, so a
     * refused request leaves the previous values in place; dispose clears purchaseListener.
     */
    public int requestCode;
    public String purchasingItemType;
    public String signatureBase64;
    public PurchaseListener purchaseListener;

    public BillingClient(Context ctx, String base64PublicKey) {
        // Holding the application context keeps the helper from pinning the calling activity.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
    }

    public interface QueryListener {
        default void onQueryFinished(BillingResult result, Inventory inventory) {
        }
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public static class BillingException extends Exception {
        public BillingException(String message) {
            super(message);
        }
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Throws at once instead of waiting, and names both operations in the message. Every path that
     * ends an operation must call flagEndAsync or finishAsyncOperation, or each later start keeps
     * failing.
     */
    public void flagStartAsync(String operation) throws BillingException {
        if (asyncInProgress) {
            throw new BillingException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    public void finishAsyncOperation() {
        flagEndAsync();
    }

    public void logDebug(String msg) {
        if (debugLog) {
            Log.d(debugTag, msg);
        }
    }

    public void logError(String msg) {
        Log.e(debugTag, "In-app billing error: " + msg);
    }

    /**
     * Codes at or below -1000 index the helper table counting down from -1000: -1003 gives index
     * 3, "-1003:Purchase signature verification failed", and -1010 lies past the nine entries and
     * gives "-1010:Unknown IAB Helper Error". Codes 0 to 8 index the service table directly, and
     * any other code, such as 12 or -5, gives "code:Unknown".
     */
    public static String getResponseDesc(int code) {
        String[] serviceCodes = ("0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/"
                + "4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperCodes = ("-1000:Error/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error").split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            if (index < helperCodes.length) return helperCodes[index];
            return code + ":Unknown IAB Helper Error";
        }
        if (code < 0 || code >= serviceCodes.length) return code + ":Unknown";
        return serviceCodes[code];
    }

    /**
     * A missing RESPONSE_CODE counts as 0 (OK), and a Long is narrowed to int. Any other type
     * throws RuntimeException.
     */
    public int getResponseCode(Bundle bundle) {
        Object o = bundle.get("RESPONSE_CODE");
        if (o == null) {
            return 0;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }

    /**
     * On success the async slot stays taken after this method returns. On a non-zero service
     * answer, a failed send or a remote failure, the slot is released and the listener, if there
     * is one, gets a BillingResult with a null purchase.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, PurchaseListener listener,
                                   String extraData) throws BillingException {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        try {
            logDebug("Constructing buy intent for " + sku);
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", extraData);
            int response = getResponseCode(buyIntentBundle);
            if (response != 0) {
                logError("Unable to buy item, Error response: " + getResponseDesc(response));
                flagEndAsync();
                if (listener != null) listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            this.requestCode = requestCode;
            purchaseListener = listener;
            purchasingItemType = "inapp";
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            flagEndAsync();
            if (listener != null) listener.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null);
        } catch (RemoteException e) {
            logError("RemoteException while launching purchase flow for sku " + sku);
            flagEndAsync();
            if (listener != null) listener.onPurchaseFinished(new BillingResult(-1001, "Remote exception while starting purchase flow"), null);
        }
    }

    /** Owned "inapp" items whose signature verifies; the other arguments are kept for callers. */
    public Inventory queryInventory(boolean querySkuDetails, List moreItemSkus, List moreSubsSkus)
            throws InventoryException {
        // Runs synchronously and makes a remote call, which is why queryInventoryAsync puts it on
        // its own thread. Unlike launchPurchaseFlow, it does not take the async slot.
        checkNotDisposed();
        checkSetupDone("queryInventory");
        Inventory inv = new Inventory();
        try {
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), "inapp", null);
            int response = getResponseCode(ownedItems);
            // A non-zero service code aborts the whole query, so no partial inventory comes back.
            if (response != 0) {
                throw new InventoryException(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are parallel: entry i of the data list goes with entry i of the
            // signature list. A missing data list yields an empty inventory.
            for (int i = 0; dataList != null && i < dataList.size(); i++) {
                String purchaseData = dataList.get(i);
                String signature = signatureList.get(i);
                // An entry that fails the check is logged and skipped rather than thrown, so the
                // other entries are still added.
                if (rp1.a(signatureBase64, purchaseData, signature)) {
                    inv.addPurchase(new Purchase("inapp", purchaseData, signature));
                } else {
                    logError("Purchase signature verification FAILED. Not adding item: " + purchaseData);
                }
            }
        } catch (RemoteException e) {
            // Remote and JSON failures become InventoryException with the helper codes -1001 and
            // -1002, which getResponseDesc describes.
            throw new InventoryException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new InventoryException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inv;
    }

    /**
     * The slot is taken on the caller's thread before the worker thread starts. The no-argument
     * Handler binds to the calling thread's Looper, so that thread must have one.
     */
    public void queryInventoryAsync(QueryListener listener) throws BillingException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        new Thread(new InventoryRefreshTask(this, false, null, null, listener, new Handler())).start();
    }

    /**
     * setupDone is cleared first, so checkSetupDone rejects any later call. disposed makes
     * checkNotDisposed throw and makes BillingServiceConnection ignore a late connect. A second
     * call does not unbind again, because serviceConnection and context are null by then.
     */
    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        if (serviceConnection != null && context != null) {
            context.unbindService(serviceConnection);
        }
        disposed = true;
        context = null;
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }
}
