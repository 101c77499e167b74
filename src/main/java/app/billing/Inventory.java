package app.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Owned purchases by sku, as queried from the billing service.
 */
public class Inventory {
    public Map<String, Purchase> purchases = new HashMap<>();

    /**
     * Keyed by sku, so a second purchase of the same sku replaces the first.
     */
    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.sku, purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
