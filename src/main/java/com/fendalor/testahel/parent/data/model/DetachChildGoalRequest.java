/*
 * Request body that Gson serializes as an object whose "goals" key holds the list of
 * DetachChildGoalEntity items given to the constructor or setter.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetachChildGoalRequest {
    @SerializedName("goals")
    private ArrayList<DetachChildGoalEntity> goals;

    public DetachChildGoalRequest(ArrayList<DetachChildGoalEntity> goals) {
        this.goals = goals;
    }

    public void setGoals(ArrayList<DetachChildGoalEntity> goals) {
        this.goals = goals;
    }

    public ArrayList<DetachChildGoalEntity> getGoals() {
        return goals;
    }
}
