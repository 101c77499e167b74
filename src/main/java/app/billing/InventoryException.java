package app.billing;

/**
 * Carries the BillingResult of a failed billing call, so callers can read its response code as
 * well as the message.
 */
public class InventoryException extends Exception {
    public BillingResult result;

    public InventoryException(int response, String message) {
        this(new BillingResult(response, message), null);
    }

    public InventoryException(int response, String message, Exception e) {
        this(new BillingResult(response, message), e);
    }

    /**
     * The status message becomes the exception message, so getMessage matches result.message.
     */
    private InventoryException(BillingResult result, Exception e) {
        super(result.message, e);
        this.result = result;
    }

}
