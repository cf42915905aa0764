/*
 * A suggested skill stored in Realm, filled from snake_case JSON by Gson, and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel flatten the same
 * nine fields in the same order, including the unsaved selection flag. getName picks the Arabic or
 * English name from the language that LocaleHelper reports.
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

public class SuggestedSkill extends RealmObject implements Parcelable {

    @PrimaryKey
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("is_active")
    private int isActive;
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Realm does not store this flag, but the Parcel does carry it. A selection therefore survives
     * passing the object through a Bundle but not a database round trip.
     */
    @Ignore
    private boolean isSelected;
    /**
     * color has no annotation, so it binds from the JSON key "color" and is stored by Realm.
     */
    private String color;

    // Empty constructor is required
    public SuggestedSkill() {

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting a field in one method
     * but not at the same spot in the other shifts every later value into the wrong field. The
     * flag comes back true for any non-zero byte.
     */
    protected SuggestedSkill(Parcel in) {
        id = in.readString();
        nameAr = in.readString();
        nameEn = in.readString();
        isActive = in.readInt();
        isChangedLocally = in.readInt();
        updatedAt = in.readLong();
        createdAt = in.readLong();
        isSelected = in.readByte() != 0;
        color = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays of this type from a Parcel. The array
     * factory returns a sized array of nulls.
     */
    public static final Creator<SuggestedSkill> CREATOR = new Creator<SuggestedSkill>() {
        @Override
        public SuggestedSkill createFromParcel(Parcel in) {
            return new SuggestedSkill(in);
        }

        @Override
        public SuggestedSkill[] newArray(int size) {
            return new SuggestedSkill[size];
        }
    };

    /**
     * Returns nameAr only when the language string equals "ar" exactly. Any other value, for
     * example "en" or "fr", yields nameEn.
     */
    public String getName(Context context){
        String lang = LocaleHelper.getLanguage(context);
        return (lang.equals("ar"))? nameAr : nameEn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nameAr);
        dest.writeString(nameEn);
        dest.writeInt(isActive);
        dest.writeInt(isChangedLocally);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        // Parcel has no boolean writer used here, so the flag goes out as byte 1 or 0 and is read
        // back by comparing with 0.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "SuggestedGaol{" +
                "id='" + id + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", isActive=" + isActive +
                ", isChangedLocally=" + isChangedLocally +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", isSelected=" + isSelected +
                ", color=" + color +
                '}';
    }
}
