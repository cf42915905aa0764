/*
 * Realm-stored, Gson-filled suggested goal that can also travel between screens as a Parcelable.
 * Gson fills the server keys, Realm keeps one row per id, and the Parcel constructor and
 * writeToParcel copy every field, including the unstored isSelected flag, in one fixed order. A
 * field added to both must sit at the same position in each, or every value after it is read
 * wrongly.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * A suggested goal. Realm stores it, Gson fills it, and it is passed to the points sheet as a Parcelable.
 */
public class SuggestedGoal extends RealmObject implements Parcelable {

    /**
     * Realm query names; COLUMN_IS_CHANGED_LOCALLY names the one field that has no JSON key of its
     * own.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IS_ACTIVE = "isActive";
    public static final String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static final String COLUMN_CREATED_AT = "createdAt";
    public static final String COLUMN_UPDATED_AT = "updatedAt";

    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("color")
    private String color;
    @SerializedName("is_active")
    private int isActive;
    /**
     * With no SerializedName, Gson fills this only from a key spelled exactly isChangedLocally and
     * otherwise leaves it 0.
     */
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    // Empty constructor is required
    public SuggestedGoal() {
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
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

    /**
     * Returns the Arabic name only when the language code is exactly "ar", else the English name.
     */
    public String getName(Context context) {
        // A code such as "en" yields nameEn here.
        return LocaleHelper.getLanguage(context).equals("ar") ? nameAr : nameEn;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected SuggestedGoal(Parcel in) {
        // A goal built here is a new plain object, not one attached to Realm, so changing it does
        // not touch any stored row.
        id = in.readString();
        nameAr = in.readString();
        nameEn = in.readString();
        color = in.readString();
        isActive = in.readInt();
        isChangedLocally = in.readInt();
        updatedAt = in.readLong();
        createdAt = in.readLong();
        // A written byte of 1 reads back as true; any non-zero byte counts as selected.
        isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild goals from a Parcel, and
     * newArray to build arrays of them.
     */
    public static final Creator<SuggestedGoal> CREATOR = new Creator<SuggestedGoal>() {
        @Override
        public SuggestedGoal createFromParcel(Parcel in) {
            return new SuggestedGoal(in);
        }

        @Override
        public SuggestedGoal[] newArray(int size) {
            return new SuggestedGoal[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values: four strings, two ints, two longs, and one byte for isSelected (1
        // for true, 0 for false).
        dest.writeString(id);
        dest.writeString(nameAr);
        dest.writeString(nameEn);
        dest.writeString(color);
        dest.writeInt(isActive);
        dest.writeInt(isChangedLocally);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // Prints every stored field but leaves out isSelected.
        return "SuggestedGoal{" +
                "id='" + id + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", color='" + color + '\'' +
                ", isActive=" + isActive +
                ", isChangedLocally=" + isChangedLocally +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                '}';
    }

}
