package app.billing;

/**
 * Carries the BillingStatus of a failed billing call, so callers can read its response code as
 * well as the message.
 */
public class InventoryException extends Exception {
    public BillingStatus result;

    public InventoryException(int response, String message) {
        this(new BillingStatus(response, message), null);
    }

    public InventoryException(int response, String message, Exception e) {
        this(new BillingStatus(response, message), e);
    }

    /**
     * The status message becomes the exception message, so getMessage matches result.message.
     */
    private InventoryException(BillingStatus result, Exception e) {
        super(result.message, e);
        this.result = result;
    }

}
