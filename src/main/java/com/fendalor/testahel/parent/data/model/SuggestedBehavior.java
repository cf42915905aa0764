/*
 * SuggestedBehavior is a Realm-persisted suggestion with Arabic and English names, a category id,
 * a type string, an active flag, a local-change flag and timestamps, filled by Gson from
 * snake_case JSON keys. Persisted values go through realmGet$/realmSet$, so a managed proxy can
 * serve them from Realm. points, color, hasPoints and isSelected are marked @Ignore: Realm never
 * stores them, and they live only on the instance and in the Parcel. The Parcel constructor and
 * writeToParcel share one positional order of fields.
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
import io.realm.com_fendalor_testahel_parent_data_model_SuggestedBehaviorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SuggestedBehavior extends RealmObject implements Parcelable,
        com_fendalor_testahel_parent_data_model_SuggestedBehaviorRealmProxyInterface {

    /**
     * Field names for Realm queries. Each string must equal the name of the Java field it targets.
     */
    public static String TABLE_NAME = "SuggestedBehavior";
    public static String COLUMN_ID = "id";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_CATEGORY_ID = "categoryId";
    public static String COLUMN_CATEGORY_NAME_AR = "categoryNameAr";
    public static String COLUMN_CATEGORY_NAME_EN = "categoryNameEn";
    public static String COLUMN_TYPE = "type";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";

    @PrimaryKey
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    /**
     * Realm does not store this value. It is set by callers or restored from a Parcel, and
     * otherwise stays 0.
     */
    @Ignore private int points;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("type")
    private String type;
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * There is no JSON name here, so Gson uses isChangedLocally as the key.
     */
    private int isChangedLocally;
    @Ignore private boolean isSelected;
    /**
     * Unlike Skill, color here is an int held in memory only, not a persisted string.
     */
    @Ignore private int color;
    /**
     * An int flag that is kept only in memory and in the Parcel, not in Realm.
     */
    @Ignore private int hasPoints;

    public void setHasPoints(int hasPoints) {
        this.hasPoints = hasPoints;
    }

    public int getHasPoints() {
        return hasPoints;
    }

    /**
     * Only Realm's generated proxy subclass passes this check and gets its object context
     * injected; a plain new instance skips it.
     */
    public SuggestedBehavior() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected SuggestedBehavior(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read in the same order writeToParcel writes
        setId(in.readString());
        setNameAr(in.readString());
        setNameEn(in.readString());
        setCategoryId(in.readString());
        setNameEn(in.readString());
        setNameEn(in.readString());
        // @Ignore fields are assigned directly because they have no realm accessors.
        points = in.readInt();
        setType(in.readString());
        setIsActive(in.readInt());
        setIsChangedLocally(in.readInt());
        setUpdatedAt(in.readLong());
        setCreatedAt(in.readLong());
        // Any non-zero byte counts as selected, and the writer only emits 1 or 0.
        isSelected = in.readByte() != 0;
        color = in.readInt();
        hasPoints = in.readInt();
    }

    /**
     * Android calls this to rebuild a SuggestedBehavior from a Parcel. It returns an unmanaged
     * instance built by the Parcel constructor.
     */
    public static final Creator<SuggestedBehavior> CREATOR = new Creator<SuggestedBehavior>() {
        @Override
        public SuggestedBehavior createFromParcel(Parcel in) {
            return new SuggestedBehavior(in);
        }

        @Override
        public SuggestedBehavior[] newArray(int size) {
            return new SuggestedBehavior[size];
        }
    };

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Returns nameAr only when LocaleHelper reports the language code ar. Any other code, such as
     * en, falls back to nameEn.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return realmGet$nameAr();
        } else {
            return realmGet$nameEn();
        }
    }

    /**
     * Reads the in-memory field. Realm does not persist points, so it holds only what was set or
     * parcelled.
     */
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Int-valued aliases for getIsActive and setIsActive that reach the same persisted field.
     */
    public int isActive() {
        return getIsActive();
    }

    public void setActive(int active) {
        setIsActive(active);
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getType() {
        return realmGet$type();
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setIsActive(int isActive) {
        realmSet$isActive(isActive);
    }

    public String getNameAr() {
        return realmGet$nameAr();
    }

    public void setNameAr(String nameAr) {
        realmSet$nameAr(nameAr);
    }

    public String getNameEn() {
        return realmGet$nameEn();
    }

    public void setNameEn(String nameEn) {
        realmSet$nameEn(nameEn);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    public int getIsChangedLocally() {
        return realmGet$isChangedLocally();
    }

    public void setIsChangedLocally(int isChangedLocally) {
        realmSet$isChangedLocally(isChangedLocally);
    }

    /**
     * This color is memory-only and is not backed by any stored column.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(String categoryId) {
        realmSet$categoryId(categoryId);
    }

    /**
     * Returning 0 tells Android that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Persisted values are read through realmGet$, so a managed object writes what Realm holds.
     * The memory-only points, isSelected (as 1 or 0), color and hasPoints are written at their
     * fixed positions in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$nameAr());
        dest.writeString(realmGet$nameEn());
        dest.writeString(realmGet$categoryId());
        dest.writeString(realmGet$nameEn());
        dest.writeString(realmGet$nameEn());
        dest.writeInt(points);
        dest.writeString(realmGet$type());
        dest.writeInt(realmGet$isActive());
        dest.writeInt(realmGet$isChangedLocally());
        dest.writeLong(realmGet$updatedAt());
        dest.writeLong(realmGet$createdAt());
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(color);
        dest.writeInt(hasPoints);
    }
    /**
     * Builds a debug string of the persisted fields plus isSelected, color and hasPoints; points
     * is not included.
     */
    public String toString(){
        return "SuggestedBehavior{" +
                "id='" + realmGet$id() + '\'' +
                ", nameAr='" + realmGet$nameAr() + '\'' +
                ", nameEn='" + realmGet$nameEn() + '\'' +
                ", type='" + realmGet$type() + '\'' +
                ", isActive=" + realmGet$isActive() +
                ", isChangedLocally=" + realmGet$isChangedLocally() +
                ", updatedAt=" + realmGet$updatedAt() +
                ", createdAt=" + realmGet$createdAt() +
                ", categoryId='" + realmGet$categoryId() + '\'' +
                ", isSelected=" + isSelected +
                ", color=" + color +
                ", hasPoints=" + hasPoints +
                '}';
    }

    /**
     * These Realm proxy interface accessors read and write the fields directly here, and Realm's
     * generated subclass overrides them for managed objects. The memory-only fields have no such
     * accessors.
     */
    @Override
    public String realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isActive() {
        return isActive;
    }

    @Override
    public int realmGet$isChangedLocally() {
        return isChangedLocally;
    }

    @Override
    public String realmGet$nameAr() {
        return nameAr;
    }

    @Override
    public String realmGet$nameEn() {
        return nameEn;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    @Override
    public void realmSet$nameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    @Override
    public void realmSet$nameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
