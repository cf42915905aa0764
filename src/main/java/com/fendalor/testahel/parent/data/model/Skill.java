/*
 * Skill is a Realm-persisted record with Arabic and English names, a color, points, an active
 * flag, a local-change flag and two timestamps, which Gson fills from JSON keys such as uid and
 * name_ar. The public getters and setters go through the realmGet$/realmSet$ accessors, so a
 * Realm-managed proxy can answer from the database while a plain instance uses its own fields. The
 * same object can be passed between Android components as a Parcel, and writeToParcel and the
 * Parcel constructor agree on one fixed field order. getName picks a display name by app language,
 * and toActivity copies the shared fields into an Activity tagged as a skill.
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
import io.realm.com_fendalor_testahel_parent_data_model_SkillRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Skill extends RealmObject implements Parcelable,
        com_fendalor_testahel_parent_data_model_SkillRealmProxyInterface {

    /**
     * Field names for building Realm queries. Each string equals the Java field it refers to, so
     * renaming a field means updating its constant too.
     */
    public static String TABLE_NAME = "Skill";
    public static String COLUMN_ID = "id";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_COLOR = "color";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";

    /**
     * Android uses this factory to rebuild Skill objects and arrays from a Parcel.
     * createFromParcel returns an unmanaged Skill built by the Parcel constructor, not a
     * Realm-managed object.
     */
    public static final Creator<Skill> CREATOR = new Creator<Skill>() {
        @Override
        public Skill createFromParcel(Parcel in) {
            return new Skill(in);
        }

        @Override
        public Skill[] newArray(int size) {
            return new Skill[size];
        }
    };
    /**
     * This is the Realm primary key, so each stored Skill needs a distinct id. Gson reads it from
     * the JSON key uid, not id.
     */
    @PrimaryKey
    @SerializedName("uid")
    private String id;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("color")
    private String color;
    private int points;
    @SerializedName("is_active")
    private int isActive;
    /**
     * There is no JSON name here, so Gson reads and writes this field under the key
     * isChangedLocally.
     */
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    @Ignore private boolean isSelected;

    /**
     * Realm's generated proxy subclass also runs this constructor. Only a proxy passes the
     * instanceof check and gets its object context injected; a plain new Skill() skips the step.
     */
    public Skill() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values are read in exactly the order writeToParcel writes them: id, color, nameAr, nameEn,
     * the three ints, the two longs, then the selection byte. If one side changes without the
     * other, every later value shifts into the wrong field.
     */
    protected Skill(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(in.readString());
        setColor(in.readString());
        setNameAr(in.readString());
        setNameEn(in.readString());
        setPoints(in.readInt());
        setIsActive(in.readInt());
        setIsChangedLocally(in.readInt());
        setUpdatedAt(in.readLong());
        setCreatedAt(in.readLong());
        // Any non-zero byte counts as selected, and writeToParcel only writes 1 or 0.
        isSelected = in.readByte() != 0;
    }

    /**
     * Like every persisted getter and setter here, this goes through realmGet$ rather than the
     * field, so a managed proxy can override the accessor and read from Realm.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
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

    public int getPoints() {
        return realmGet$points();
    }

    public void setPoints(int points) {
        realmSet$points(points);
    }

    public int getIsActive() {
        return realmGet$isActive();
    }

    public void setIsActive(int isActive) {
        realmSet$isActive(isActive);
    }

    public int getIsChangedLocally() {
        return realmGet$isChangedLocally();
    }

    public void setIsChangedLocally(int isChangedLocally) {
        realmSet$isChangedLocally(isChangedLocally);
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * isSelected is read and written directly because Realm ignores it and has no accessor for it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns nameAr only when LocaleHelper reports the language code ar. Every other code, such
     * as en, falls back to nameEn.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return realmGet$nameAr();
        } else {
            return realmGet$nameEn();
        }
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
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
     * Reading the Parcel back gives an unmanaged copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$color());
        dest.writeString(realmGet$nameAr());
        dest.writeString(realmGet$nameEn());
        dest.writeInt(realmGet$points());
        dest.writeInt(realmGet$isActive());
        dest.writeInt(realmGet$isChangedLocally());
        dest.writeLong(realmGet$updatedAt());
        dest.writeLong(realmGet$createdAt());
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Builds a new Activity with type skill and copies the id, color, both names, both timestamps
     * and points. isActive, isChangedLocally and isSelected are not carried over.
     */
    public Activity toActivity() {
        Activity activity = new Activity();
        activity.setType("skill");
        activity.setId(getId());
        activity.setColor(getColor());
        activity.setNameAr(getNameAr());
        activity.setNameEn(getNameEn());
        activity.setCreatedAt(getCreatedAt());
        activity.setUpdatedAt(getUpdatedAt());
        activity.setPoints(getPoints());
        return activity;
    }

    /**
     * Builds a debug string of the fields; color is not included.
     */
    public String toString(){
        return "Skill{" +
                "id='" + realmGet$id() + '\'' +
                ", nameAr='" + realmGet$nameAr() + '\'' +
                ", nameEn='" + realmGet$nameEn() + '\'' +
                ", points=" + realmGet$points() +
                ", isActive=" + realmGet$isActive() +
                ", isChangedLocally=" + realmGet$isChangedLocally() +
                ", updatedAt=" + realmGet$updatedAt() +
                ", createdAt=" + realmGet$createdAt() +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * These accessors are required by the Realm proxy interface. In this class they touch the
     * fields directly, and the generated proxy overrides them for managed objects.
     */
    @Override
    public String realmGet$color() {
        return color;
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
    public int realmGet$points() {
        return points;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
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
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
