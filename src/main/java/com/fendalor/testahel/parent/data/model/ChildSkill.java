/*
 * Holds one skill assigned to a child, stored as a Realm row keyed by the server uid and filled
 * from JSON through snake_case keys. Like the reward model, it keeps English and Arabic names and
 * chooses one for the current language. Besides its own fields, it carries a color string and can
 * turn itself into a ChildActivity tagged "skill", so skills can be handled with other activity
 * types. hashCode depends on id alone.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class ChildSkill extends RealmObject {
    /**
     * Apart from TABLE_NAME, each constant must match its Java field name exactly for Realm
     * string-based queries to find it.
     */
    public static String TABLE_NAME = "ChildSkill";
    public static String COLUMN_ID = "id";
    public static String COLUMN_SKILL_ID = "skillId";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_COLOR = "color";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";

    /**
     * The server uid is the Realm primary key, so no two stored ChildSkill rows may share it.
     */
    @SerializedName("uid")
    @PrimaryKey
    private String id;

    @SerializedName("skill_uid")
    private String skillId;

    @SerializedName("skill_name_en")
    private String nameEn;

    @SerializedName("skill_name_ar")
    private String nameAr;

    /**
     * JSON relation_points is read into points, the value of this child and skill link.
     */
    @SerializedName("relation_points")
    private int points;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("patch_number")
    private int patchNumber;

    @SerializedName("assigned_at")
    private long assignedAt;

    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("created_at")
    private long createdAt;

    /**
     * color is read from JSON and passed on to the ChildActivity built by toActivity.
     */
    @SerializedName("color")
    private String color;

    private int isChangedLocally;

    /**
     * New objects start at patch number 1. Because Gson uses this constructor, JSON without
     * patch_number keeps 1, and any patch_number present replaces it.
     */
    public ChildSkill() {
        setPatchNumber(1);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }


    /**
     * Picks nameAr only for the exact language code "ar" and nameEn otherwise. Either name may be
     * null.
     */
    public String getName(Context context) {
        return (LocaleHelper.getLanguage(context).equals("ar")) ? getNameAr() : getNameEn();
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public long getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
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

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    public int getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    @Override
    public String toString() {
        // Lists the id, names, points, flags, patch number and timestamps in one line.
        return "ChildSkill{" +
                "id='" + id + '\'' +
                ", skillId='" + skillId + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", points=" + points +
                ", isActive=" + isActive +
                ", patchNumber=" + patchNumber +
                ", isChangedLocally=" + isChangedLocally +
                ", assignedAt=" + assignedAt +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                '}';
    }

    /**
     * Copies this skill into a new ChildActivity. skillId becomes activityId, the same id is
     * reused, and the type is fixed to "skill". patchNumber is not among the copied values, so the
     * activity keeps whatever value ChildActivity sets for it. Later changes to this skill do not
     * reach the returned object through this method.
     */
    public ChildActivity toActivity() {
        ChildActivity childActivity = new ChildActivity();
        childActivity.setCreatedAt(getCreatedAt());
        childActivity.setUpdatedAt(getUpdatedAt());
        childActivity.setNameEn(getNameEn());
        childActivity.setNameAr(getNameAr());
        childActivity.setActivityId(getSkillId());
        childActivity.setAssignedAt(getAssignedAt());
        childActivity.setIsChangedLocally(getIsChangedLocally());
        childActivity.setIsActive(getIsActive());
        childActivity.setId(getId());
        childActivity.setType("skill");
        childActivity.setColor(getColor());
        childActivity.setPoints(getPoints());
        return childActivity;
    }

    /**
     * The hash depends only on id. Objects.hash(id) yields 31 + id.hashCode(), or 31 when id is
     * null, so two skills with the same uid hash equally whatever their other fields hold.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
