// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// a payment session; it has no members here.
package company.tap.gosellapi.open.controllers;

public class SDKSession {
}
