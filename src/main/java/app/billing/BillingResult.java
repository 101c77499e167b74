package app.billing;

/**
 * Outcome of a billing call: the service's (or helper's negative) response code and a message.
 */
public class BillingResult {
    public int responseCode;
    public String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        // Example: code 7 with message "Unable to buy item" prints "Unable to buy item (response:
        // 7:Item Already Owned)".
        return message + " (response: " + BillingClient.getResponseDesc(responseCode) + ")";
    }
}
