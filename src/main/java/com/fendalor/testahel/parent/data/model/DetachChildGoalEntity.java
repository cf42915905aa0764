/*
 * Carries the uid of a child and goal link, the goal's uid, its relation points and a percentage.
 * Gson serializes them under uid, goal_uid, relation_points and percentage. The constructor sets
 * all four values. Setters exist for uid, goalUid and relationPoints, but percentage can only be
 * set through the constructor.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

public class DetachChildGoalEntity {

    @SerializedName("uid")
    private String uid;
    @SerializedName("goal_uid")
    private String goalUid;
    @SerializedName("relation_points")
    private int relationPoints;
    /**
     * percentage has no getter or setter here. It is reachable only when the object is serialized
     * by reflection, for example by Gson.
     */
    @SerializedName("percentage")
    private int percentage;

    public DetachChildGoalEntity(String uid, String goalUid, int relationPoints, int percentage) {
        this.uid = uid;
        this.goalUid = goalUid;
        this.relationPoints = relationPoints;
        this.percentage = percentage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoalUid(String goalUid) {
        this.goalUid = goalUid;
    }

    public String getGoalUid() {
        return goalUid;
    }

    public int getRelationPoints() {
        return relationPoints;
    }

    public void setRelationPoints(int relationPoints) {
        this.relationPoints = relationPoints;
    }

    @Override
    public String toString() {
        // Builds one line with uid, goalUid and relationPoints, quoting the two uids.
        return "DetachChildGoalEntity{" +
                "uid='" + uid + '\'' +
                ", goalUid='" + goalUid + '\'' +
                ", relationPoints=" + relationPoints +
                '}';
    }
}
