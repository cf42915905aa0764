/*
 * A suggested name stored in Realm and filled by Gson. Gson reads snake_case JSON keys into the
 * Arabic and English names, icon, active flag and the two timestamps. The static string constants
 * hold the Java field names, not the JSON keys. They and the selection flag are marked @Ignore, so
 * only the annotated data fields and id are persisted.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class SuggestedName extends RealmObject {

//    Name Table
    @Ignore
    public static String TABLE_NAME = "SuggestedName";
    @Ignore
    public static String COLUMN_ID = "id";
    @Ignore
    public static String COLUMN_NAME_AR = "nameAr";
    @Ignore
    public static String COLUMN_NAME_EN = "nameEn";
    @Ignore
    public static String COLUMN_IS_ACTIVE = "isActive";
    @Ignore
    public static String COLUMN_UPDATED_AT = "updatedAt";
    @Ignore
    public static String COLUMN_CREATED_AT = "createdAt";
//    Icon Column
    @Ignore
    public static String ICON = "icon";

    /**
     * id is the Realm primary key, so two objects with the same id cannot both be stored.
     * Depending on the insert call, the second one either fails or replaces the first.
     */
    @PrimaryKey
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    /**
     * This flag is kept only on the in-memory object. Realm does not store it, so an object loaded
     * from the database always starts with false.
     */
    @Ignore
    private boolean isSelected;
    /**
     * The active flag is an int, not a boolean, so the JSON value under "is_active" is expected to
     * be numeric.
     */
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("icon")
    private String icon;
    /**
     * Both timestamps are plain long values that default to 0 when their keys are missing from the
     * JSON.
     */
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    // Empty constructor is required
    public SuggestedName() {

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

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
