/*
 * Finishes BillingClient setup when the billing service binds. It stores the service interface on
 * the helper, asks whether API 3 "inapp" billing is supported, and sets setupDone only when the
 * answer is 0. SetupHandler.onSetupFinished then gets one result per connect: the service's
 * non-zero code, -1001 after a remote failure, or 0. A connect after dispose is ignored. A
 * disconnect clears only helper.service and leaves setupDone unchanged.
 */
package app.timelapse.recorder.core.common.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.timelapse.recorder.core.common.callback.SetupHandler;

/**
 * Connection to the Play billing service: checks in-app billing support (API 3), marks the
 * helper set up and hands the outcome to the SetupHandler.
 */
public class BillingServiceConnection implements ServiceConnection {
    public final BillingClient helper;
    public final SetupHandler setupHandler;

    public BillingServiceConnection(BillingClient helper, SetupHandler setupHandler) {
        this.helper = helper;
        this.setupHandler = setupHandler;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        helper.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Returning here also keeps the code away from helper.context, which dispose sets to null.
        if (helper.disposed) return;
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        String packageName = helper.context.getPackageName();
        try {
            int response = helper.service.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                setupHandler.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
                return;
            }
            helper.setupDone = true;
        } catch (RemoteException e) {
            setupHandler.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
            return;
        }
        setupHandler.onSetupFinished(new BillingResult(0, "Setup successful."));
    }
}
