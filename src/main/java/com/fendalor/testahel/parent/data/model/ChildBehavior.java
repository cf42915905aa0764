/*
 * Stores one behavior assigned to a child as a Realm record that Gson also fills from JSON, using
 * the snake_case keys in the annotations. Besides plain accessors, it picks a display name by app
 * language and turns itself into a ChildActivity, looking up a color from the behavior's category
 * in the same Realm. Identity rests on id alone: it is the Realm primary key and the only input to
 * hashCode.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class ChildBehavior extends RealmObject {
    /**
     * Each constant holds the exact Java field name below as a string, so renaming a field without
     * its constant leaves the constant naming a column that no longer exists.
     */
    public static String TABLE_NAME = "ChildBehavior";
    public static String COLUMN_TYPE = "type";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_CATEGORY_ID = "categoryId";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_ASSIGNED_AT = "assignedAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    /**
     * Primary key read from the JSON key uid; Realm keeps at most one record per id.
     */
    @PrimaryKey
    @SerializedName("uid")
    private String id;
    @SerializedName("behavior_uid")
    private String behaviorId;
    @SerializedName("behavior_name_en")
    private String nameEn;
    @SerializedName("behavior_name_ar")
    private String nameAr;
    @SerializedName("behavior_type")
    private String type;
    @SerializedName("relation_points")
    private int points;
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("patch_number")
    private int patchNumber;
    /**
     * Boxed so that a missing category_id stays null; toActivity relies on that null to choose the
     * fallback color.
     */
    @SerializedName("category_id")
    private Integer categoryId;
    private int isChangedLocally;
    @SerializedName("assigned_at")
    private long assignedAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("created_at")
    private long createdAt;

    /**
     * Gson uses this no-argument constructor, so a record deserialized from JSON without
     * patch_number keeps patch number 1 instead of 0.
     */
    public ChildBehavior() {
        setPatchNumber(1);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBehaviorId() {
        return behaviorId;
    }

    public void setBehaviorId(String behaviorId) {
        this.behaviorId = behaviorId;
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
     * Returns the Arabic name only when the app language is exactly "ar"; any other code,
     * including a region-tagged one, falls back to the English name. Either name may be null if
     * the JSON lacked it.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return nameAr;
        } else {
            return nameEn;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public int getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    @Override
    public String toString() {
        return "ChildBehavior{" +
                "id='" + id + '\'' +
                ", behaviorId='" + behaviorId + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", nameAr='" + nameAr + '\'' +
                ", type='" + type + '\'' +
                ", points=" + points +
                ", isActive=" + isActive +
                ", patchNumber=" + patchNumber +
                ", categoryId=" + categoryId +
                ", isChangedLocally=" + isChangedLocally +
                ", assignedAt=" + assignedAt +
                ", updatedAt=" + updatedAt +
                ", createdAt=" + createdAt +
                '}';
    }

    /**
     * Builds a new ChildActivity by copying timestamps, names, type, flags, category, ids and
     * points, and marks it as a behavior. The realm is used only to find the category color, so it
     * must be open on the calling thread. Patch number is not among the copied fields.
     */
    public ChildActivity toActivity(Realm realm) {

        ChildActivity activity = new ChildActivity();

        activity.setCreatedAt(getCreatedAt());
        activity.setUpdatedAt(getUpdatedAt());
        activity.setNameEn(getNameEn());
        activity.setNameAr(getNameAr());
        activity.setBehaviorType(getType());
        activity.setIsChangedLocally(getIsChangedLocally());
        activity.setCategoryId(getCategoryId());
        activity.setIsActive(getIsActive());
        // behaviorId goes to activityId while this record's uid becomes the activity's id, so the
        // two ids stay distinct.
        activity.setActivityId(getBehaviorId());
        activity.setAssignedAt(getAssignedAt());
        activity.setId(getId());

        activity.setType("behavior");



        // Set activity color based on category.
        if (this.getCategoryId() != null) {
            // The category id is searched as text, so categoryId 4 is looked up as "4"; the first
            // matching category supplies the color.
            SuggestedBehaviorCategory category = RealmUtils.suggestedBehaviorCategoryModel(realm)
                    .getFirstCategoryFromID(String.valueOf(this.categoryId));

            // The same fallback color literal is used in all three cases: no category id, no
            // category found for it, or a category without a color.
            if (category != null) {
                if (category.getColor() != null) {
                    activity.setColor(category.getColor());
                } else {
                    activity.setColor("#52c1e2");
                }
            } else {
                activity.setColor("#52c1e2");
            }
        } else {
            activity.setColor("#52c1e2");
        }

        activity.setPoints(getPoints());

        return activity;
    }

    @Override
    public int hashCode() {

        // Hash depends only on id; a record with a null id hashes to 31, as Objects.hash of a
        // single null does.
        return Objects.hash(id);
    }
}
