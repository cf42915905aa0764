/*
 * Holds one behavior record that is stored in Realm, filled from JSON by Gson through the
 * serialized names, and passed between Android components as a Parcelable. The persisted fields
 * come from the server or from local edits. isSelected and color are view state that Realm
 * ignores, but they still travel through the parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. toActivity copies the record into an Activity for code
 * that works with that type.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Behavior extends RealmObject implements Parcelable {

    /**
     * Realm field names for building queries on this model. They name the Java fields, for example
     * "updatedAt", not the JSON keys such as "updated_at", so renaming a field means changing its
     * constant too.
     */
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_CATEGORY_ID = "categoryId";
    public static String COLUMN_ID = "id";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_TYPE = "type";
    public static String TABLE_NAME = "Behavior";

    /**
     * Realm primary key, read from the JSON key "uid"; saving another Behavior with the same id
     * into Realm targets the same row.
     */
    @PrimaryKey
    @SerializedName("uid")
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    /**
     * Stored as an int flag rather than a boolean, and read through both getIsActive and isActive.
     */
    @SerializedName("is_active")
    private int isActive;
    private String type;
    @SerializedName("category_id")
    private Integer categoryId;
    private int points;
    /**
     * Has no serialized name, so Gson maps it by the Java field name; toActivity copies it
     * unchanged.
     */
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Ignored by Realm, so selection and color are not persisted; they live only on the in-memory
     * object and in parcels.
     */
    @Ignore
    private boolean isSelected;
    @Ignore
    private int color;

    public Behavior() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * Returns the Arabic name only when the app language is exactly "ar"; any other value returns
     * nameEn. Either name is null if the JSON lacked it.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar"))
            return nameAr;
        else
            return nameEn;
    }


    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Works on the same field as getIsActive and setIsActive; both pairs read and write isActive.
     */
    public int isActive() {
        return getIsActive();
    }

    public void setActive(int active) {
        setIsActive(active);
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getType() {
        return type;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Rebuilds an object from a parcel in exactly the order writeToParcel wrote it; reading one
     * field out of order would shift every later value.
     */
    protected Behavior(Parcel in) {
        this.id = in.readString();
        this.nameAr = in.readString();
        this.nameEn = in.readString();
        this.points = in.readInt();
        this.type = in.readString();
        this.isActive = in.readInt();
        this.isChangedLocally = in.readInt();
        this.updatedAt = in.readLong();
        this.createdAt = in.readLong();
        this.isSelected = in.readByte() != 0;
        this.color = in.readInt();

        // Both ints are always read, even for null, so the parcel position stays aligned. For
        // example, 0 then 0 gives null, and 1 then 7 gives categoryId 7.
        int isCategoryIdNull = in.readInt();
        int categoryIdInt = in.readInt();
        if (isCategoryIdNull == 0)
            categoryId = null;
        else
            categoryId = categoryIdInt;
    }

    public static final Creator<Behavior> CREATOR = new Creator<Behavior>() {
        @Override
        public Behavior createFromParcel(Parcel in) {
            return new Behavior(in);
        }

        @Override
        public Behavior[] newArray(int size) {
            return new Behavior[size];
        }
    };

    /**
     * Builds a new Activity from this behavior's data. The behavior's own type goes into
     * behaviorType, the activity type is fixed to "behavior", and the int color becomes its
     * decimal string, so 5 becomes "5".
     */
    public Activity toActivity() {

        Activity activity = new Activity();
        activity.setCreatedAt(getCreatedAt());
        activity.setUpdatedAt(getUpdatedAt());
        activity.setNameEn(getNameEn());
        activity.setNameAr(getNameAr());
        activity.setBehaviorType(getType());
        activity.setIsChangedLocally(getIsChangedLocally());
        activity.setCategoryId(getCategoryId());
        activity.setSelected(isSelected());
        activity.setIsActive(isActive());
        activity.setId(getId());
        activity.setType("behavior");
        activity.setColor(String.valueOf(getColor()));
        activity.setPoints(getPoints());

        return activity;
    }

    @Override
    public String toString() {
        return "Behavior{" +
                "id='" + id + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", points=" + points +
                ", type='" + type + '\'' +
                ", isActive=" + isActive +
                ", isChangedLocally=" + isChangedLocally +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", isSelected=" + isSelected +
                ", categoryId=" + categoryId +
                ", color=" + color +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nameAr);
        dest.writeString(nameEn);
        dest.writeInt(points);
        dest.writeString(type);
        dest.writeInt(isActive);
        dest.writeInt(isChangedLocally);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(color);

        // A null Integer cannot be written with writeInt, so a 0/1 flag records whether a value
        // exists and 0 fills the value slot. The Parcel constructor uses the flag to tell null
        // from a real 0.
        int isCategoryIdNull = categoryId == null ? 0 : 1;
        int categoryIdInt = categoryId == null ? 0 : categoryId;
        dest.writeInt(isCategoryIdNull);
        dest.writeInt(categoryIdInt);
    }
}
