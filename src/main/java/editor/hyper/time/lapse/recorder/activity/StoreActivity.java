/*
 * Runs the in-app store screen: onCreate applies a font to the labels, creates a BillingClient and
 * binds to the billing service, and onResume either loads a native ad (when the user is not active
 * and remote config allows it) or hides the ad frame, then marks bought items as Paid. A tap on an
 * item row goes through onBuyItem and launchPurchase. The purchase screen's answer returns to
 * onActivityResult, which turns the returned extras into a BillingResult and Purchase and passes
 * them to the helper's purchaseListener. purchaseListener records the SKU as unlocked in
 * PrefsManager. billingHelper and purchaseStore are set in onCreate and must exist before any
 * resume or result arrives.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import d.d.b.b.f.a.bc2;
import d.d.b.b.f.a.d1;
import d.d.b.b.f.a.jc2;
import d.d.b.b.f.a.nb2;
import d.d.b.b.f.a.nc2;
import d.d.b.b.f.a.p3;
import d.d.b.b.f.a.rp1;
import d.d.b.b.f.a.t9;
import d.d.b.b.f.a.uc2;
import d.d.b.b.f.a.w3;

import editor.hyper.time.lapse.recorder.R;

import app.timelapse.recorder.core.common.callback.NativeAdHandler;
import app.timelapse.recorder.core.common.callback.SetupHandler;
import app.activity.callback.StoreActivityHandler;
import app.billing.BillingClient;
import app.billing.BillingResult;
import app.timelapse.recorder.core.common.billing.BillingServiceConnection;
import app.billing.Purchase;
import prefs.PrefsManager;

import java.util.List;

import org.json.JSONException;

public class StoreActivity extends Activity {
    /**
     * Created in onCreate; purchaseListener and onActivityResult return early while it is null.
     */
    public BillingClient billingHelper;
    /**
     * Read in onResume for the active flag and per-SKU unlocks, and written by purchaseListener
     * after a successful purchase.
     */
    public PrefsManager purchaseStore;
    final static int RC_REQUEST = 10001; // request code for the purchase flow
    /**
     * Fetched lazily on the first resume where the user is not active, then reused on later
     * resumes.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Fields marked with BindView are assigned by StoreActivity_ViewBinding during
     * ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_store_back)
    public TextView mTvStoreBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_unlock_60)
    public TextView mTvUnlock60;
    @BindView(R.id.tv_unlock_60_price)
    public TextView mTvUnlock60Price;
    @BindView(R.id.tv_unlock_70)
    public TextView mTvUnlock70;
    @BindView(R.id.tv_unlock_70_price)
    public TextView mTvUnlock70Price;
    @BindView(R.id.tv_unlock_time)
    public TextView mTvUnlockTime;
    @BindView(R.id.tv_unlock_time_price)
    public TextView mTvUnlockTimePrice;
    @BindView(R.id.tv_remove_ads)
    public TextView mTvRemoveAds;
    @BindView(R.id.tv_remove_ads_price)
    public TextView mTvRemoveAdsPrice;
    @BindView(R.id.tv_unlock_all)
    public TextView mTvUnlockAll;
    /**
     * Shown or hidden in onResume depending on the remote config flag.
     */
    @BindView(R.id.fl_custom_ads)
    public FrameLayout mFlCustomAds;
    @BindView(R.id.rl_ads)
    public RelativeLayout mRlAds;

    public BillingClient.QueryListener noOpListener = new BillingClient.QueryListener() {
    };

    /**
     * Receives each purchase outcome built in onActivityResult; only a zero response code with a
     * non-null purchase of a known SKU changes stored state.
     */
    public BillingClient.PurchaseListener purchaseListener = new BillingClient.PurchaseListener(){

        @Override
        public void onPurchaseFinished(BillingResult result, Purchase purchase) {
            // Returns quietly if billing was never created, so a late callback does nothing.
            if (billingHelper == null) return;

            // Any nonzero code, e.g. -1005 for a cancel or -1003 for a failed signature check,
            // shows a toast with the result and stores nothing.
            if (result.responseCode != 0) {
                showToast("Error purchasing: " + result, Toast.LENGTH_SHORT);
                return;
            }

            // A null purchase is skipped; SKUs other than the five listed names match neither
            // branch, so nothing is stored for them.
            if(purchase!=null) {
                // Each single-item SKU is stored under its own name, so sku_unlock_70 sets only
                // that key and onResume later shows Paid on that row alone.
                if (purchase.sku.equals("sku_unlock_60") || purchase.sku.equals("sku_unlock_70") || purchase.sku.equals("sku_unlock_time") || purchase.sku.equals("sku_unlock_ads")) {
                    String sku = purchase.sku;
                    purchaseStore.setUnlocked(sku, true);
                } else if (purchase.sku.equals("sku_unlock_all")) {
                    purchaseStore.setUnlocked("sku_unlock_all", true);
                }
            }
        }
    };

    /**
     * Takes a View so it can serve as a click handler; it leaves the store the same way as the
     * back key.
     */
    public void onBtnClose(View v) {
        onBackPressed();
    }

    /**
     * Maps the tapped row's id to a SKU and developer payload, e.g. rl_unlock_70 gives
     * sku_unlock_70 and payload_unlock_70; a view with any other id starts no purchase.
     */
    public void onBuyItem(View v) {
        String sku;
        String devpayload;
        switch (v.getId()) {
            case R.id.rl_unlock_60:
                sku = "sku_unlock_60";
                devpayload = "payload_unlock_60";
                break;
            case R.id.rl_unlock_70:
                sku = "sku_unlock_70";
                devpayload = "payload_unlock_70";
                break;
            case R.id.rl_unlock_time:
                sku = "sku_unlock_time";
                devpayload = "payload_unlock_time";
                break;
            case R.id.rl_unlock_ads:
                sku = "sku_unlock_ads";
                devpayload = "payload_unlock_ads";
                break;
            case R.id.rl_unlock_all:
                sku = "sku_unlock_all";
                devpayload = "payload_unlock_all";
                break;
            default:
                return;
        }

        launchPurchase(sku, devpayload);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);

        // The font is loaded once and applied to every bound label; createFromAsset throws if the
        // asset cannot be found, which ends onCreate.
        String fontPath = "fonts/FunctionPro-Medium.otf";
        Typeface type = Typeface.createFromAsset(getAssets(), fontPath);
        mTvStoreBack.setTypeface(type);
        mTvTitle.setTypeface(type);

        mTvUnlock60.setTypeface(type);
        mTvUnlock60Price.setTypeface(type);
        mTvUnlock70.setTypeface(type);
        mTvUnlock70Price.setTypeface(type);
        mTvUnlockTime.setTypeface(type);
        mTvUnlockTimePrice.setTypeface(type);
        mTvRemoveAds.setTypeface(type);
        mTvRemoveAdsPrice.setTypeface(type);
        mTvUnlockAll.setTypeface(type);

        // purchaseStore must be set here because onResume reads it without a null check.
        purchaseStore = PrefsManager.getInstance();
        String base64EncodedPublicKey =
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj9VZQ5pba6l5rUItWDqoE5LWL0QHoJBP5dSQN2LzRStlaLlladRt5D38aEWYTfCINkP62V+aCnsFCYgpCpTYD0GtU+blCfu3bjwzuGcuJXhtCliGFJdMJNpredlZdOFACIIhresQaE/zDG5zrNRZQynEKzwk/cl8davb2+dxu43G8awPYE52E3qIdYQ5wKH8bly7KP5AzsxCpAuUNlXqpDmrjsnhECS2NRjDlI4bxNmoYBy4QrIOvq1jVNz2I2I/3xUaXubedbSnyiQmGMfXp2S/YJ7/D8Tw/SZM0qFQxiXb6QjhqbkrG+PcsNXt8JAdgu2rEhu5V6W+m2mzt90wuwIDAQAB";
        // The public key string is passed to the BillingClient constructor together with this
        // activity.
        billingHelper = new BillingClient(this, base64EncodedPublicKey);
        billingHelper.checkNotDisposed();
        // With debugLog on, the setup and result paths below write Log.d messages under the
        // helper's debug tag.
        billingHelper.debugLog = true;

        // start the in-app billing setup by binding to the billing service
        BillingClient helper = billingHelper;
        // SetupHandler is given this activity; the branch for a missing service reaches back
        // through its activity field to show a toast.
        SetupHandler setupHandler = new SetupHandler(this);
        helper.checkNotDisposed();
        // Setup may run only once per helper; a second attempt throws here.
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        if (helper.debugLog) {
            Log.d(helper.debugTag, "Starting in-app billing setup.");
        }
        // The connection is stored on the helper before binding, so the service callbacks can
        // reach both the helper and setupHandler.
        helper.serviceConnection = new BillingServiceConnection(helper, setupHandler);
        // bindService needs an explicit package on the intent, and queryIntentServices first
        // checks that some installed service answers it.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        List<ResolveInfo> services = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
        // If no service matches, no bind happens and the user only sees a toast.
        if (services != null && !services.isEmpty()) {
            helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // no billing service on this device
            "Billing service unavailable on device.".trim().length();
            BillingClient.getResponseDesc(3);
            setupHandler.activity.showToast("Problem checking your activated status", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Runs on every return to the screen, so the ad request and the Paid labels are refreshed each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();

        //if not active check the admob config. if we must show the ad or no
        if (!purchaseStore.active) {
            if(remoteConfig == null) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            //if we must show the ad
            if (!remoteConfig.getString("show_native_ads_store").equals("0")) {
                mFlCustomAds.setVisibility(View.VISIBLE);

                // build the native ad loader and request an ad
                d.d.b.a.h1.e_2.a(this, "context cannot be null");
                bc2 adManagerFactory = nc2.j.b;
                t9 adapterCreator = new t9();
                AdLoader adLoader = null;
                uc2 adLoaderBuilder = (uc2) new jc2(adManagerFactory, this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adapterCreator).a(this, false);
                NativeAdHandler nativeAdHandler = new NativeAdHandler(this);
                // Each builder step catches RemoteException separately, so a failed step is logged
                // and the remaining steps still run.
                try {
                    adLoaderBuilder.a(new w3(nativeAdHandler));
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.d("Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video content in the native ad starts muted.
                videoOptionsBuilder.startMuted = true;
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.videoOptions = videoOptions;
                NativeAdOptions adOptions = adOptionsBuilder.build();
                try {
                    adLoaderBuilder.a(new d1(adOptions));
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.d("Failed to specify native ad options", e);
                }
                StoreActivityHandler adEventHandler = new StoreActivityHandler(this);
                try {
                    adLoaderBuilder.b(new nb2(adEventHandler));
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.d("Failed to set AdListener.", e);
                }
                try {
                    // If building fails, adLoader stays null and no ad is requested.
                    adLoader = new AdLoader(this, adLoaderBuilder.C1());
                } catch (RemoteException e) {
                    d.d.b.a.h1.e_2.c("Failed to build AdLoader.", e);
                }
                if (adLoader != null)
                    adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // When the user is active, neither branch runs and the frame keeps whatever
                // visibility the layout gave it.
                mFlCustomAds.setVisibility(View.GONE);
            }
        }

        // Each bought item's price label is replaced with Paid; nothing here sets a label back, so
        // it stays Paid for the life of this activity.
        if (purchaseStore.isUnlocked("sku_unlock_60")) {
            mTvUnlock60Price.setText("Paid");
        }
        if (purchaseStore.isUnlocked("sku_unlock_70")) {
            mTvUnlock70Price.setText("Paid");
        }
        if (purchaseStore.isUnlocked("sku_unlock_time")) {
            mTvUnlockTimePrice.setText("Paid");
        }
        if (purchaseStore.isUnlocked("sku_unlock_ads")) {
            mTvRemoveAdsPrice.setText("Paid");
        }
        // Owning everything leaves nothing to buy, so the store closes itself; the individual
        // labels above are still updated first.
        if (purchaseStore.isUnlocked("sku_unlock_all")) {
            onBackPressed();
        }
    }

    /**
     * Turns the purchase screen's answer into a BillingResult: it combines resultCode with the
     * RESPONSE_CODE extra, builds and checks the purchase, and forwards the outcome to
     * helper.purchaseListener. Results with other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingClient helper = billingHelper;
        if(helper == null) return;

        boolean handled = false;
        // Only results carrying the helper's request code are handled here.
        if (requestCode == helper.requestCode) {
            helper.checkNotDisposed();
            helper.checkSetupDone("handleActivityResult");
            // Called before any branch, so it runs for every handled result, including the error
            // paths.
            helper.flagEndAsync();

            // A null intent reports -1002 with no purchase.
            if (data == null) {
                helper.logError("Null data in IAB activity result.");
                BillingResult result = new BillingResult(-1002, "Null data in IAB result");
                if (helper.purchaseListener != null) {
                    helper.purchaseListener.onPurchaseFinished(result, null);
                }
            } else {
                // The response code may arrive as Integer or Long. A missing one counts as 0 (OK),
                // and any other type throws a RuntimeException.
                Object responseCodeExtra = data.getExtras().get("RESPONSE_CODE");
                int responseCode;
                if (responseCodeExtra == null) {
                    helper.logError("Intent with no response code, assuming OK (known issue)");
                    responseCode = 0;
                } else if (responseCodeExtra instanceof Integer) {
                    responseCode = (Integer) responseCodeExtra;
                } else if (responseCodeExtra instanceof Long) {
                    // A Long is narrowed to int, e.g. 7L becomes 7.
                    responseCode = (int) ((Long) responseCodeExtra).longValue();
                } else {
                    helper.logError("Unexpected type for intent response code.");
                    helper.logError(responseCodeExtra.getClass().getName());
                    throw new RuntimeException("Unexpected type for intent response code: "
                            + responseCodeExtra.getClass().getName());
                }

                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                // resultCode -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; success needs
                // RESULT_OK together with response 0.
                if (resultCode == -1 && responseCode == 0) {
                    if (helper.debugLog) {
                        Log.d(helper.debugTag, "Successful resultcode from purchase activity.");
                    }
                    helper.logDebug("Purchase data: " + purchaseData);
                    helper.logDebug("Data signature: " + dataSignature);
                    helper.logDebug("Extras: " + data.getExtras());
                    helper.logDebug("Expected item type: " + helper.purchasingItemType);

                    // Both strings are needed to build and check the purchase; if either is null
                    // the listener gets -1008.
                    if (purchaseData != null && dataSignature != null) {
                        try {
                            // Purchase parses purchaseData as JSON; a parse failure jumps to the
                            // JSONException branch and reports -1002 with no purchase.
                            Purchase purchase = new Purchase(helper.purchasingItemType, purchaseData, dataSignature);
                            String sku = purchase.sku;
                            // When rp1.a returns false, the listener still gets the parsed
                            // purchase but with code -1003, which purchaseListener shows as an
                            // error without storing anything.
                            if (!rp1.a(helper.signatureBase64, purchaseData, dataSignature)) {
                                helper.logError("Purchase signature verification FAILED for sku " + sku);
                                BillingResult result = new BillingResult(-1003, "Signature verification failed for sku " + sku);
                                if (helper.purchaseListener != null) {
                                    helper.purchaseListener.onPurchaseFinished(result, purchase);
                                }
                            } else {
                                if (helper.debugLog) {
                                    Log.d(helper.debugTag, "Purchase signature successfully verified.");
                                }
                                if (helper.purchaseListener != null) {
                                    helper.purchaseListener.onPurchaseFinished(new BillingResult(0, "Success"), purchase);
                                }
                            }
                        } catch (JSONException e) {
                            helper.logError("Failed to parse purchase data.");
                            e.printStackTrace();
                            BillingResult result = new BillingResult(-1002, "Failed to parse purchase data.");
                            if (helper.purchaseListener != null) {
                                helper.purchaseListener.onPurchaseFinished(result, null);
                            }
                        }
                    } else {
                        helper.logError("BUG: either purchaseData or dataSignature is null.");
                        helper.logDebug("Extras: " + data.getExtras().toString());
                        BillingResult result = new BillingResult(-1008, "IAB returned null purchaseData or dataSignature");
                        if (helper.purchaseListener != null) {
                            helper.purchaseListener.onPurchaseFinished(result, null);
                        }
                    }
                } else if (resultCode == -1) {
                    helper.logDebug("Result code was OK but in-app billing response was not OK: "
                            + BillingClient.getResponseDesc(responseCode));
                    if (helper.purchaseListener != null) {
                        BillingResult result = new BillingResult(responseCode, "Problem purchashing item.");
                        helper.purchaseListener.onPurchaseFinished(result, null);
                    }
                } else if (resultCode == 0) {
                    helper.logDebug("Purchase canceled - Response: " + BillingClient.getResponseDesc(responseCode));
                    BillingResult result = new BillingResult(-1005, "User canceled.");
                    if (helper.purchaseListener != null) {
                        helper.purchaseListener.onPurchaseFinished(result, null);
                    }
                } else {
                    helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode)
                            + ". Response: " + BillingClient.getResponseDesc(responseCode));
                    BillingResult result = new BillingResult(-1006, "Unknown purchase response.");
                    if (helper.purchaseListener != null) {
                        helper.purchaseListener.onPurchaseFinished(result, null);
                    }
                }
            }
            // Set even when no listener was present, so the superclass never receives a billing
            // result.
            handled = true;
        }

        if (!handled)
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compares with equals, so the payload must match exactly, case included.
     */
    public boolean matchesPayload(Purchase purchase, String developerPayload) {
        if (purchase.payload.equals(developerPayload)) {
            return true;
        }
        return false;
    }

    /**
     * Any length other than 0 gives a long toast; Toast.LENGTH_SHORT is 0, so the callers here get
     * short toasts.
     */
    public void showToast(String txt, int length) {
        Toast.makeText(this, txt, length == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the purchase screen with RC_REQUEST and purchaseListener, and the answer comes back
     * through onActivityResult. A BillingException is only printed, so the user sees no message.
     */
    public void launchPurchase(String sku, String devpayload) {
        try {
            billingHelper.launchPurchaseFlow(this, sku, RC_REQUEST,
                    purchaseListener, devpayload);
        }catch (BillingClient.BillingException e){
            e.printStackTrace();
        }
    }

    /**
     * Registers each asset view on adView by its id, fills the assets the ad provides and hides
     * the rest, then hands the ad to adView last.
     */
    public static void populateNativeAdView(StoreActivity storeActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (((p3) nativeAd).c == null) {
            // Unlike the other optional assets, a missing icon uses GONE, so its space collapses
            // instead of staying reserved as it does with INVISIBLE.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((p3) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, which is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
