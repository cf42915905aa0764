/*
 * Holds one notification as a Realm-stored record that Gson also fills from JSON, keeping Arabic
 * and English versions of the title and body. getTitle and getBody pick one language from the
 * Context. Every public getter reads through a realmGet$ accessor rather than the field, so a
 * Realm-managed proxy subclass can override those accessors and serve values from the database
 * instead of these plain fields. The static column-name strings let queries name the table and
 * fields without repeating the literals.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.com_fendalor_testahel_parent_data_model_NotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Notification extends RealmObject
        implements com_fendalor_testahel_parent_data_model_NotificationRealmProxyInterface {

    /**
     * Names used when building Realm queries; they must match the Java field names below exactly,
     * because Realm looks fields up by name.
     */
    public static String TABLE_NAME = "Notification";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_PAYLOAD = "payload";

    private String type;

    @SerializedName("payload")
    private Payload payload;

    @SerializedName("title_ar")
    private String titleAr;
    @SerializedName("title_en")
    private String titleEn;
    @SerializedName("body_ar")
    private String bodyAr;
    @SerializedName("body_en")
    private String bodyEn;
    /**
     * Kept as the raw int from "is_active" rather than a boolean; getIsActive returns that number
     * unchanged.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("created_at")
    private long createdAt;

    /**
     * When Realm creates a managed proxy subclass, the instanceof check is true and the object
     * context is injected so the overridden accessors can reach the database; a plain new
     * Notification() skips this and keeps its values in its own fields.
     */
    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the Arabic title only when the language is exactly "ar"; any other code, such as
     * "en" or "fr", falls back to the English title.
     */
    public String getTitle(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar"))
            return realmGet$titleAr();
        else
            return realmGet$titleEn();
    }

    /**
     * Same language rule as getTitle, applied to the body texts.
     */
    public String getBody(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar"))
            return realmGet$bodyAr();
        else
            return realmGet$bodyEn();
    }

    public Payload getPayload() {
        return realmGet$payload();
    }

    public String getType() {
        return realmGet$type();
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public String realmGet$bodyAr() {
        return bodyAr;
    }

    @Override
    public String realmGet$bodyEn() {
        return bodyEn;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$isActive() {
        return isActive;
    }

    @Override
    public Payload realmGet$payload() {
        return payload;
    }

    @Override
    public String realmGet$titleAr() {
        return titleAr;
    }

    @Override
    public String realmGet$titleEn() {
        return titleEn;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$bodyAr(String bodyAr) {
        this.bodyAr = bodyAr;
    }

    @Override
    public void realmSet$bodyEn(String bodyEn) {
        this.bodyEn = bodyEn;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$payload(Payload payload) {
        this.payload = payload;
    }

    @Override
    public void realmSet$titleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    @Override
    public void realmSet$titleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
