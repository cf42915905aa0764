/*
 * Stores one reward as a Realm object with id as its primary key, filled from JSON by Gson and
 * passed between Android components as a Parcelable. The name comes in Arabic and English
 * variants, and getName picks one from the app's selected language through LocaleHelper. Parcel
 * writing and reading follow one fixed field order, so writeToParcel and the Parcel constructor
 * must change together. The string constants hold the stored field names for code that refers to
 * fields by name.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Reward extends RealmObject implements Parcelable {

    /**
     * Constants equal Java field names, not JSON keys: COLUMN_UPDATED_AT is updatedAt, while Gson
     * reads updated_at.
     */
    public static String TABLE_NAME = "Reward";
    public static String COLUMN_ID = "id";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_ICON = "icon";

    /**
     * Primary key read from the JSON key uid, so two rewards with the same uid count as the same
     * stored object.
     */
    @PrimaryKey()
    @SerializedName("uid")
    private String id;

    @SerializedName("name_ar")
    private String nameAr;

    @SerializedName("name_en")
    private String nameEn;

    private int points;

    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("created_at")
    private long createdAt;

    /**
     * Has no JSON mapping annotation and is kept as an int flag rather than a boolean, as is
     * isActive.
     */
    private int isChangedLocally;

    @SerializedName("is_active")
    private int isActive;

    private String icon;

    // Constructor
    public Reward() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // Return the name depending on the user selected app language
    public String getName(Context context) {
        // Only the exact code "ar" selects nameAr; any other language, such as "en" or "fr",
        // returns nameEn.
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return nameAr;
        } else {
            return nameEn;
        }
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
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

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    // Parcelable methods
    protected Reward(Parcel in) {
        // Reads in exactly the order writeToParcel writes: four strings (id, nameAr, nameEn,
        // icon), three ints, then two longs. Icon comes fourth here although it is declared last,
        // so reordering either side garbles every later field.
        id = in.readString();
        nameAr = in.readString();
        nameEn = in.readString();
        icon = in.readString();
        points = in.readInt();
        isActive = in.readInt();
        isChangedLocally = in.readInt();
        updatedAt = in.readLong();
        createdAt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the Parcel layout that the protected constructor depends on, so
        // any added field must be appended in the same place in both methods.
        dest.writeString(id);
        dest.writeString(nameAr);
        dest.writeString(nameEn);
        dest.writeString(icon);
        dest.writeInt(points);
        dest.writeInt(isActive);
        dest.writeInt(isChangedLocally);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild Rewards from a Parcel. Objects created this
     * way are built with new and are not attached to any Realm.
     */
    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel in) {
            return new Reward(in);
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };

}
