// Stand-in for Google Play's in-app billing service (the classic IInAppBillingService AIDL, API 3). There is no
// Play store here: the Stub answers unpaid. It owns nothing and buys nothing; only a test's own call
// (Stub.addOwnedPurchase) puts something in it.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    /** The service binder; asInterface gives this local service back, or a new unpaid one for any other binder. */
    class Stub extends Binder implements IInAppBillingService {
        public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        public static final int RESULT_OK = 0;
        public static final int RESULT_USER_CANCELED = 1;
        public static final int RESULT_BILLING_UNAVAILABLE = 3;

        /** Owned purchases by type ("inapp"/"subs"): each {sku, purchaseData JSON, signature}. */
        public static final Map<String, ArrayList<String[]>> owned = new HashMap<String, ArrayList<String[]>>();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            // Any other binder gets a new unpaid Stub; the generated AIDL code wraps it in a
            // proxy.
            return new Stub();
        }

        /** A test's own call: the account now owns this purchase. */
        public static synchronized void addOwnedPurchase(String type, String sku, String purchaseData,
                String signature) {
            ArrayList<String[]> list = owned.get(type);
            if (list == null) {
                list = new ArrayList<String[]>();
                owned.put(type, list);
            }
            list.add(new String[] {sku, purchaseData, signature});
        }

        /** Back to unpaid: nothing owned. */
        public static synchronized void reset() {
            owned.clear();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion >= 3 ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
        }

        /** No way to pay here: the purchase never happens (user canceled), and no BUY_INTENT is given. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle result = new Bundle();
            // Play would answer RESPONSE_CODE 0 with a BUY_INTENT for an item on sale; this never
            // does.
            result.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<String>();
            ArrayList<String> data = new ArrayList<String>();
            ArrayList<String> signatures = new ArrayList<String>();
            synchronized (Stub.class) {
                ArrayList<String[]> list = owned.get(type);
                if (list != null) {
                    for (String[] purchase : list) {
                        skus.add(purchase[0]);
                        data.add(purchase[1]);
                        signatures.add(purchase[2]);
                    }
                }
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return result;
        }
    }
}
