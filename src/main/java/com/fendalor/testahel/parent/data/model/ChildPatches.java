/*
 * Holds one numbered patch record for a child as a Realm object filled by Gson from snake_case
 * JSON: counts of behaviors and rewards, a score, and start, end, creation and update times. It is
 * a plain data holder whose only method beyond accessors is toString.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChildPatches extends RealmObject {
    /**
     * Each constant holds the exact Java field name below as text, so a renamed field needs its
     * constant renamed as well.
     */
    public static String TABLE_NAME = "ChildPatches";
    public static String COLUMN_ID = "id";
    public static String COLUMN_BEHAVIORS_COUNT = "behaviorsCount";
    public static String COLUMN_REWARDS_COUNT = "rewardsCount";
    public static String COLUMN_SCORE = "score";
    public static String COLUMN_PATCH_NUMBER = "patchNumber";
    public static String COLUMN_STARTED_AT = "startedAt";
    public static String COLUMN_ENDED_AT = "endedAt";
    public static String COLUMN_CREATED_AT = "createdAt";
    public static String COLUMN_UPDATED_AT = "updatedAt";


    /**
     * Integer primary key, unlike the string uid keys of the goal and behavior models; Realm
     * allows one record per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("behaviors_count")
    private int behaviorsCount;
    @SerializedName("rewards_count")
    private int rewardsCount;
    @SerializedName("score")
    private int score;
    @SerializedName("patch_number")
    private int patchNumber;
    /**
     * All four time fields are int here, whereas the goal and behavior models keep their times as
     * long; a JSON time too large for an int cannot be parsed into these fields.
     */
    @SerializedName("started_at")
    private int startedAt;
    @SerializedName("ended_at")
    private int endedAt;
    @SerializedName("created_at")
    private int createdAt;
    @SerializedName("updated_at")
    private int updatedAt;

    /**
     * No default patch number is set, so an object built here, or from JSON lacking patch_number,
     * has patch number 0.
     */
    public ChildPatches() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getBehaviorsCount() {
        return behaviorsCount;
    }

    public void setBehaviorsCount(int behaviorsCount) {
        this.behaviorsCount = behaviorsCount;
    }

    public int getRewardsCount() {
        return rewardsCount;
    }

    public void setRewardsCount(int rewardsCount) {
        this.rewardsCount = rewardsCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    public int getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(int startedAt) {
        this.startedAt = startedAt;
    }

    public int getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(int endedAt) {
        this.endedAt = endedAt;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "ChildPatches{" +
                "id=" + id +
                ", behaviorsCount=" + behaviorsCount +
                ", rewardsCount=" + rewardsCount +
                ", score=" + score +
                ", patchNumber=" + patchNumber +
                ", startedAt=" + startedAt +
                ", endedAt=" + endedAt +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                '}';
    }
}
