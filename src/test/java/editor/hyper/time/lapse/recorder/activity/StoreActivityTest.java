/*
 * Exercises the in-app store screen against the billing flow under Robolectric in four ways: with
 * no billing service, with a bound service that reports one owned item, with a hand-fed purchase
 * result, and with the purchase listener called directly. Each test starts from a null
 * PrefsManager instance and calls IInAppBillingService.Stub.reset before and after it runs. Unlock
 * state is read back through PrefsManager; screen effects are read through toasts, price labels,
 * and whether the activity is finishing.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import editor.hyper.time.lapse.recorder.R;

import app.billing.BillingResult;
import app.billing.Purchase;
import prefs.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Before
    public void fresh() {
        PrefsManager.instance = null;
        IInAppBillingService.Stub.reset();
    }

    @After
    public void unpaid() {
        IInAppBillingService.Stub.reset();
    }

    /** Makes the stand-in billing service resolvable and bindable, as Play would be on a device. */
    static void installBillingService() throws Exception {
        // The bind intent names the Play package, so resolution has a target. Registering the
        // component, its intent filter and the binder together lets the activity's bindService
        // succeed and receive this stub.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        ComponentName service = new ComponentName("com.android.vending", "InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new IInAppBillingService.Stub());
    }

    /** Waits until the inventory query's thread is done, then runs what it posted. */
    static void awaitInventory(StoreActivity activity) throws InterruptedException {
        // Polls up to 2000 times at 5 ms intervals, about ten seconds, while asyncInProgress is
        // set, and fails if it is still set. Idling the main looper afterwards delivers the
        // results the background thread posted.
        for (int i = 0; i < 2000 && activity.billingHelper.asyncInProgress; i++) {
            Thread.sleep(5);
        }
        assertFalse(activity.billingHelper.asyncInProgress);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setupWithoutBillingServiceShowsToast() {
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // With no service installed, setup fails, setupDone stays false, and the user sees the
        // status toast.
        assertEquals("Problem checking your activated status", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.billingHelper.setupDone);
    }

    @Test
    public void standInServiceSetsUpQueriesAndSellsNothing() throws Exception {
        installBillingService();
        // an owned item whose signature can't verify against the app's key
        IInAppBillingService.Stub.addOwnedPurchase("inapp", "sku_unlock_all",
                "{\"productId\":\"sku_unlock_all\"}", "c2lnbmF0dXJl");
        // Setup succeeds against the bound stub. Because the owned sku_unlock_all fails
        // verification, the inventory logs the failure, unlocks nothing, keeps the store open and
        // shows no toast.
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertTrue(activity.billingHelper.setupDone);
        awaitInventory(activity);
        assertTrue(ShadowLog.getLogsForTag("BillingClient").toString().contains("verification FAILED"));
        assertFalse(PrefsManager.getInstance().isUnlocked("sku_unlock_all"));
        assertFalse(activity.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // The stub answers this purchase with response 1, User Canceled. The toast carries that
        // text, nothing unlocks, and asyncInProgress is cleared, so another purchase can start.
        activity.findViewById(R.id.rl_unlock_60).performClick();
        assertEquals("Error purchasing: Unable to buy item (response: 1:User Canceled)",
                ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsManager.getInstance().isUnlocked("sku_unlock_60"));
        assertFalse(activity.billingHelper.asyncInProgress);
    }

    @Test
    public void purchaseResultWithBadSignatureUnlocksNothing() throws Exception {
        installBillingService();
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        StoreActivity activity = controller.get();
        awaitInventory(activity);
        // the state a launched purchase flow leaves behind
        activity.billingHelper.requestCode = StoreActivity.RC_REQUEST;
        activity.billingHelper.purchasingItemType = "inapp";
        activity.billingHelper.purchaseListener = activity.purchaseListener;

        // RESPONSE_CODE 0 reports success, but the signature string fails verification. The
        // purchase is therefore rejected with an error toast naming the sku, and nothing unlocks.
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", 0);
        data.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"sku_unlock_all\",\"developerPayload\":\"payload_unlock_all\"}");
        data.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        activity.onActivityResult(StoreActivity.RC_REQUEST, Activity.RESULT_OK, data);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing: Signature verification failed for sku sku_unlock_all"));
        assertFalse(PrefsManager.getInstance().isUnlocked("sku_unlock_all"));
        // A resume after the rejection keeps the store open, because sku_unlock_all stayed locked.
        controller.pause().resume();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void acceptedPurchaseUnlocksShowsPaidAndUnlockAllClosesStore() throws Exception {
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        StoreActivity activity = controller.get();
        // Calling the listener directly with a success result bypasses the billing service.
        // Unlocking sku_unlock_70 must not unlock sku_unlock_60.
        activity.purchaseListener.onPurchaseFinished(new BillingResult(0, "Success"),
                new Purchase("inapp", "{\"productId\":\"sku_unlock_70\"}", "verified"));
        assertTrue(PrefsManager.getInstance().isUnlocked("sku_unlock_70"));
        assertFalse(PrefsManager.getInstance().isUnlocked("sku_unlock_60"));

        // On resume, each price label reads Paid for an owned product and Buy otherwise, without
        // finishing the store.
        controller.pause().resume();
        assertEquals("Paid", activity.mTvUnlock70Price.getText().toString());
        assertEquals("Buy", activity.mTvUnlock60Price.getText().toString());
        assertFalse(activity.isFinishing());

        activity.purchaseListener.onPurchaseFinished(new BillingResult(0, "Success"),
                new Purchase("inapp", "{\"productId\":\"sku_unlock_all\"}", "verified"));
        // Once sku_unlock_all is owned, the next resume finishes the store.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }
}
