/*
 * A goal record stored in Realm with id as its primary key, filled from JSON by Gson and passed
 * between Android components as a Parcelable. Realm keeps the persisted fields, while childGoalId,
 * percentage and isSelected are @Ignore and exist only on the in-memory object. writeToParcel and
 * the Parcel constructor must handle fields in the same order. toActivity converts a goal into an
 * Activity of type "goal".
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

public class Goal extends RealmObject implements Parcelable {

    /**
     * The JSON key uid fills the Realm primary key id, so ids must be unique within the Goal
     * table.
     */
    @SerializedName("uid")
    @PrimaryKey
    private String id;
    @SerializedName("color")
    private String color;
    @SerializedName("name_ar")
    private String nameAr;
    @SerializedName("name_en")
    private String nameEn;
    private int points;
    @SerializedName("is_active")
    private int isActive;
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    @Ignore
    private String childGoalId;

    /**
     * Neither Realm nor the Parcel stores this value, so a parcelled copy starts again at 0.
     */
    @Ignore
    private int percentage = 0;

    @Ignore
    private boolean isSelected;

    public Goal() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding a field means changing
     * both methods together, or every later value is read from the wrong position.
     */
    protected Goal(Parcel in) {
        id = in.readString();
        color = in.readString();
        nameAr = in.readString();
        nameEn = in.readString();
        points = in.readInt();
        isActive = in.readInt();
        isChangedLocally = in.readInt();
        updatedAt = in.readLong();
        createdAt = in.readLong();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    public void setChildGoalId(String childGoalId) {
        this.childGoalId = childGoalId;
    }

    public String getChildGoalId() {
        return childGoalId;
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

    public int getPoints() {
        return points;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setPoints(int points) {
        this.points = points;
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

    /**
     * Returns nameAr only when LocaleHelper reports "ar" and nameEn for any other language, so a
     * missing Arabic name is not replaced by the English one.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return nameAr;
        } else return nameEn;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(color);
        dest.writeString(nameAr);
        dest.writeString(nameEn);
        dest.writeInt(points);
        dest.writeInt(isActive);
        dest.writeInt(isChangedLocally);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Copies id, color, both names, both timestamps, points, childGoalId and percentage into a new
     * Activity with type "goal". isActive, isChangedLocally and isSelected are not carried over.
     */
    public Activity toActivity() {
        Activity activity = new Activity();
        activity.setType("goal");
        activity.setColor(getColor());
        activity.setId(getId());
        activity.setNameAr(getNameAr());
        activity.setNameEn(getNameEn());
        activity.setCreatedAt(getCreatedAt());
        activity.setUpdatedAt(getUpdatedAt());
        activity.setPoints(getPoints());
        activity.setChildGoalId(getChildGoalId());
        activity.setPercentage(getPercentage());

        return activity;
    }

    @Override
    public String toString() {
        return "Goal{" +
                "id='" + id + '\'' +
                ", color='" + color + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", points=" + points +
                ", isActive=" + isActive +
                ", isChangedLocally=" + isChangedLocally +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Android uses CREATOR to rebuild a Goal from a Parcel through the protected constructor and
     * to allocate Goal arrays.
     */
    public static final Parcelable.Creator<Goal> CREATOR = new Parcelable.Creator<Goal>() {
        @Override
        public Goal createFromParcel(Parcel in) {
            return new Goal(in);
        }

        @Override
        public Goal[] newArray(int size) {
            return new Goal[size];
        }
    };

    //Columns
    public static String TABLE_NAME = "Goal";
    /**
     * These values are the Java field names that Realm queries use, not the JSON keys, so
     * COLUMN_ID is "id" while the JSON key is "uid".
     */
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_COLOR = "color";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_ID = "id";
}
