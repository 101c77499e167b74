package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it (INAPP_PURCHASE_DATA JSON).
 */
public class Purchase {
    public String sku;
    public String payload;

    /**
     * optString gives "" for a missing field, and malformed JSON throws. itemType and signature
     * are not kept.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        sku = o.optString("productId");
        payload = o.optString("developerPayload");
    }
}
