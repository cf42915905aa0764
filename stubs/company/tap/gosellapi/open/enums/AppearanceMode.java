// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// how the payment screen would be shown.
package company.tap.gosellapi.open.enums;

public enum AppearanceMode {
    WINDOWED_MODE
}
