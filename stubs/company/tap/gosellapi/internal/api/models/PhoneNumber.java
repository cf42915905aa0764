// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// a customer's phone number.
package company.tap.gosellapi.internal.api.models;

public class PhoneNumber {
    private final String countryCode;
    private final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
