/*
 * Holds one reward assigned to a child, stored as a Realm row and filled from JSON through the
 * snake_case keys in the @SerializedName annotations. The reward's name is kept in both English
 * and Arabic, and getName chooses between them from the app language reported by LocaleHelper.
 * Flags such as isActive and isChangedLocally are plain ints rather than booleans. The public
 * column constants let queries name Realm fields by string.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChildReward extends RealmObject {
    /**
     * Apart from TABLE_NAME, each constant must spell the Java field it names exactly, because
     * Realm queries match on the field name; renaming a field without its constant breaks those
     * queries.
     */
    public static String TABLE_NAME = "ChildReward";
    public static String COLUMN_ID = "id";
    public static String COLUMN_ICON = "icon";
    public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static String COLUMN_IS_ACTIVE = "isActive";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";

    /**
     * The server uid is also the Realm primary key, so it must be unique among stored ChildReward
     * rows.
     */
    @SerializedName("uid")
    @PrimaryKey
    private String id;

    @SerializedName("reward_uid")
    private String rewardId;

    @SerializedName("child_uid")
    private String childId;

    @SerializedName("reward_name_en")
    private String nameEn;

    @SerializedName("reward_name_ar")
    private String nameAr;

    /**
     * JSON relation_points is read into points, the point value of this particular child and
     * reward link.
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

    private String icon;

    private int isChangedLocally;

    /**
     * A new object starts at patch number 1. Gson also calls this no-arg constructor, so JSON that
     * omits patch_number leaves 1, while JSON with "patch_number": 4 overwrites it with 4.
     */
    public ChildReward() {
        setPatchNumber(1);
    }

    public int getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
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
     * Returns nameAr only when LocaleHelper reports exactly "ar", and nameEn for every other
     * language code. Either name can be null if the JSON lacked it.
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

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
