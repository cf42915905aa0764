/*
 * Stores one goal assigned to a child as a Realm record that Gson fills from snake_case JSON keys,
 * with the same language-based name choice and id-only hashing as the behavior model. Unlike the
 * behavior, it carries its own color and a completion percentage, and converts to a ChildActivity
 * without touching the database. getHousePercentage rescales that percentage onto a scale of
 * seven, in half steps before truncation.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class ChildGoal extends RealmObject {
    public static String TABLE_NAME = "ChildGoal";
    public static String COLUMN_ID = "id";
    public static String COLUMN_NAME_EN = "nameEn";
    public static String COLUMN_NAME_AR = "nameAr";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_POINTS = "points";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_GOAL_ID = "goalId";
    public static String COLUMN_PERCENTAGE = "percentage";
    /**
     * Unlike the other column constants this one is final, so it cannot be reassigned at run time.
     */
    public static final String COLUMN_COLOR = "color";

    @PrimaryKey
    @SerializedName("uid")
    private String id;
    @SerializedName("color")
    private String color;
    @SerializedName("goal_uid")
    private String goalId;
    @SerializedName("goal_name_en")
    private String nameEn;
    @SerializedName("goal_name_ar")
    private String nameAr;
    @SerializedName("relation_points")
    private int points;
    @SerializedName("is_active")
    private int isActive;
    /**
     * getHousePercentage divides this by 100, so it is treated as parts of a hundred; nothing in
     * this class bounds it to 0..100.
     */
    @SerializedName("percentage")
    private int percentage;
    @SerializedName("assigned_at")
    private long assignedAt;
    /**
     * Not annotated, so Gson maps it only under the literal key isChangedLocally.
     */
    private int isChangedLocally;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("patch_number")
    private int patchNumber;

    /**
     * Gson builds instances through this constructor, so a goal whose JSON omits patch_number
     * keeps patch number 1.
     */
    public ChildGoal() {
        setPatchNumber(1);
    }

    public String getId() {
        return id;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentage() { return percentage; }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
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
     * Arabic name only for the exact language code "ar"; any other code yields the English name.
     */
    public String getName(Context context) {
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

    public int getIsActive() {
        return isActive;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
        return "ChildGoal{" +
                "id='" + id + '\'' +
                ", goalId='" + goalId + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", points=" + points +
                ", isActive=" + isActive +
                ", patchNumber=" + patchNumber +
                ", isChangedLocally=" + isChangedLocally +
                ", assignedAt=" + assignedAt +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                ", percentage=" + percentage +
                '}';
    }

    /**
     * Copies fields straight into a new ChildActivity marked as a goal. The color is taken as is,
     * so a null goal color stays null, with no fallback as in the behavior conversion. Percentage
     * and patch number are carried over.
     */
    public ChildActivity toActivity() {

        ChildActivity activity = new ChildActivity();

        activity.setCreatedAt(getCreatedAt());
        activity.setUpdatedAt(getUpdatedAt());
        activity.setNameEn(getNameEn());
        activity.setNameAr(getNameAr());
        activity.setIsChangedLocally(getIsChangedLocally());
        activity.setIsActive(getIsActive());
        activity.setId(getId());
        activity.setActivityId(getGoalId());
        activity.setType("goal");
        activity.setPercentage(getPercentage());
        activity.setAssignedAt(getAssignedAt());
        activity.setPatchNumber(getPatchNumber());

        activity.setColor(getColor());
        activity.setPoints(getPoints());

        return activity;
    }

    /**
     * Example: percentage 64 gives 7 * 0.64 = 4.48, roundToHalf makes 4.5, and the int cast drops
     * the half to give 4; percentage 100 gives 7 and 0 gives 0.
     */
    public int getHousePercentage() {
        // Convert goal percentage to equivalent of 7 houses.
        return (int) roundToHalf((7 * ((double) percentage / 100)));
    }

    /**
     * Doubles the value, rounds to the nearest whole number with halves going up, then halves
     * again: 4.48 becomes 8.96, then 9, then 4.5, and 1.25 becomes 2.5, then 3, then 1.5.
     */
    public static double roundToHalf(double d) {

        return Math.round(d * 2) / 2.0;

    }

    @Override
    public int hashCode() {

        // Only id feeds the hash, so two goals with the same uid hash alike whatever their other
        // fields hold.
        return Objects.hash(id);
    }
}
