// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// the charge status the app compares with (by name).
package company.tap.gosellapi.internal.api.enums;

public enum ChargeStatus {
    TIMEDOUT
}
