// Stand-in for the SDK's configuration model of one payment type the app accepts (e.g. "Visa", "PayPal").
package co.tallato.sdk.model.config;

public class SupportedPaymentType {
    private String type;

    public String getType() {
        return type;
    }
}
