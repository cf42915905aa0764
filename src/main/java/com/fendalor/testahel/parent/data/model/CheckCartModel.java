/*
 * Holds the cart check summary read from JSON: the total price as a string, the tax value as an
 * integer and whether the cart includes physical items. getTaxString formats the tax for display
 * in the app language.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

public class CheckCartModel {
    @SerializedName("total_price")
    @Expose
    private String totalPrice;

    @SerializedName("tax_value")
    @Expose
    private Integer taxValue;
    @SerializedName("including_physical")
    @Expose
    private Boolean includingPhysical;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getTaxValue() {
        return taxValue;
    }

    /**
     * Appends the Arabic currency word when the language is exactly "ar", and " SAR" otherwise, so
     * a tax of 15 gives "15 SAR". A missing tax value prints as "null".
     */
    public String getTaxString(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar"))
            return getTaxValue() + " ريال";
        else
            return getTaxValue() + " SAR";
    }

    public void setTaxValue(Integer taxValue) {
        this.taxValue = taxValue;
    }

    public Boolean getIncludingPhysical() {
        return includingPhysical;
    }

    public void setIncludingPhysical(Boolean includingPhysical) {
        this.includingPhysical = includingPhysical;
    }

}
