/*
 * Realm-stored, Gson-filled category that groups suggested reward icons. The server's snake_case
 * keys map onto camelCase fields, and Realm keeps one row per id. Unlike the behaviour category,
 * it carries no colour and offers no language-based getName, so callers pick nameAr or nameEn
 * themselves.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * A category of the suggested reward icons.
 */
public class SuggestedCategory extends RealmObject {

    /**
     * Realm field names for queries. They match the Java fields, so renaming a field without its
     * constant breaks those queries at run time.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IS_ACTIVE = "isActive";
    public static final String COLUMN_CREATED_AT = "createdAt";
    public static final String COLUMN_UPDATED_AT = "updatedAt";

    /**
     * The id is kept as a String, so any query or lookup by id must pass a String.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    /**
     * An int flag as sent; a missing is_active key leaves it 0.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;

    // Empty constructor is required
    public SuggestedCategory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Not stored by Realm; only marks the item picked in a list.
     */
    @Ignore
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
