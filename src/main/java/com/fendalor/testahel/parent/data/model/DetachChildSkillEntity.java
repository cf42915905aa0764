/*
 * One skill entry in a skill-detach request. Gson maps uid, skillUid and relationPoints to the
 * keys uid, skill_uid and relation_points. The constructor sets all three, setters can replace
 * them, and toString prints them with the two strings quoted.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

public class DetachChildSkillEntity {
    @SerializedName("uid")
    private String uid;
    @SerializedName("skill_uid")
    private String skillUid;
    /**
     * Because this is a primitive int, a relation_points key missing from the JSON reads as 0,
     * never null.
     */
    @SerializedName("relation_points")
    private int relationPoints;

    public DetachChildSkillEntity(String uid, String skillUid, int relationPoints) {
        this.uid = uid;
        this.skillUid = skillUid;
        this.relationPoints = relationPoints;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSkillUid() {
        return skillUid;
    }

    public void setSkillUid(String skillUid) {
        this.skillUid = skillUid;
    }

    public int getRelationPoints() {
        return relationPoints;
    }

    public void setRelationPoints(int relationPoints) {
        this.relationPoints = relationPoints;
    }

    @Override
    public String toString() {
        return "DetachChildSkillEntity{" +
                "uid='" + uid + '\'' +
                ", skillUid='" + skillUid + '\'' +
                ", relationPoints=" + relationPoints +
                '}';
    }
}
