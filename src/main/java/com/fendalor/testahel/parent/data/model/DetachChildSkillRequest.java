/*
 * Wraps a list of DetachChildSkillEntity items so that Gson writes them under the JSON key
 * "skills". The list reference is stored as given, not copied.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetachChildSkillRequest {
    @SerializedName("skills")
    private ArrayList<DetachChildSkillEntity> skills;

    public DetachChildSkillRequest(ArrayList<DetachChildSkillEntity> skills) {
        this.skills = skills;
    }

    public void setSkills(ArrayList<DetachChildSkillEntity> skills) {
        this.skills = skills;
    }

    public ArrayList<DetachChildSkillEntity> getSkills() {
        return skills;
    }
}
