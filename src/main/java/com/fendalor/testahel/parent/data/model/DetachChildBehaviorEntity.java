/*
 * Carries the uid of a child and behavior link, the behavior's uid, and its relation points. Gson
 * serializes them under uid, behavior_uid and relation_points. All three values come from the
 * constructor and can be changed later through the setters.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

public class DetachChildBehaviorEntity {

    @SerializedName("uid")
    private String uid;
    @SerializedName("behavior_uid")
    private String behaviorUid;
    @SerializedName("relation_points")
    private int relationPoints;

    /**
     * Sets all three values at once. relationPoints is a primitive int, so it can never be null.
     */
    public DetachChildBehaviorEntity(String uid, String behaviorUid, int relationPoints) {
        this.uid = uid;
        this.behaviorUid = behaviorUid;
        this.relationPoints = relationPoints;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBehaviorUid() {
        return behaviorUid;
    }

    public void setBehaviorUid(String behaviorUid) {
        this.behaviorUid = behaviorUid;
    }

    public int getRelationPoints() {
        return relationPoints;
    }

    public void setRelationPoints(int relationPoints) {
        this.relationPoints = relationPoints;
    }

    @Override
    public String toString() {
        // Builds one line with the three values, quoting the two uids.
        return "DetachChildBehaviorEntity{" +
                "uid='" + uid + '\'' +
                ", behaviorUid='" + behaviorUid + '\'' +
                ", relationPoints=" + relationPoints +
                '}';
    }
}
