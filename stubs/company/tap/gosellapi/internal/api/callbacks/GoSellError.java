// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// an SDK error with its code, message and body.
package company.tap.gosellapi.internal.api.callbacks;

public class GoSellError {
    private final int errorCode;
    private final String errorMessage;
    private final String errorBody;

    public GoSellError(int errorCode, String errorMessage, String errorBody) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
