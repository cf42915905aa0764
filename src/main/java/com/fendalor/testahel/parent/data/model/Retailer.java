/*
 * Gson model for a partner retailer and its nested contact details. Most getters return the JSON
 * text unchanged. The Context overloads of getType and getOfferType pass the raw value through
 * typeLabel, which RetailerOffer also uses, so one method decides how type codes read in each
 * language.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A Wala Plus partner retailer. usage and info are HTML.
 */
public class Retailer {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Raw type code as sent, for example "store" or "online"; getType(Context) turns it into
     * display text.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("offer_title")
    @Expose
    private String offerTitle;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    /**
     * HTML text; the getter returns it unrendered.
     */
    @SerializedName("usage")
    @Expose
    private String usage;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("contact")
    @Expose
    private Contact contact;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getUsage() {
        return usage;
    }

    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public Contact getContact() {
        return contact;
    }

    public String getType(Context context) {
        return typeLabel(context, type);
    }

    public String getOfferType(Context context) {
        return typeLabel(context, offerType);
    }

    /**
     * The type as shown to the user: known types get a label in the app language, others are shown as sent.
     */
    static String typeLabel(Context context, String type) {
        // Checked once, so both known-type branches below use the same language.
        boolean ar = LocaleHelper.getLanguage(context).equals("ar");
        // Comparing from the constant side keeps a null type from throwing. A null type reaches
        // the last line and is returned as null.
        if ("store".equals(type))
            return ar ? "متجر" : "Store";
        if ("online".equals(type))
            return ar ? "أونلاين" : "Online";
        // Unknown codes pass through unchanged: "kiosk" is shown as "kiosk" in either language.
        return type;
    }

    /**
     * Static, so Gson can create it without an enclosing Retailer. Each list is null when its key
     * is missing.
     */
    public static class Contact {
        @SerializedName("phones")
        @Expose
        private List<String> phones;
        @SerializedName("emails")
        @Expose
        private List<String> emails;
        @SerializedName("website")
        @Expose
        private String website;

        public List<String> getPhones() {
            return phones;
        }

        public List<String> getEmails() {
            return emails;
        }

        public String getWebsite() {
            return website;
        }
    }

}
