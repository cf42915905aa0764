/*
 * Wraps a list of DetachChildBehaviorEntity items so that Gson writes them under the JSON key
 * "behaviors". The list reference is kept as passed and is not copied.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DetachChildRequest {
    @SerializedName("behaviors")
    private ArrayList<DetachChildBehaviorEntity> behaviors;

    public DetachChildRequest(ArrayList<DetachChildBehaviorEntity> behaviors) {
        this.behaviors = behaviors;
    }

    public ArrayList<DetachChildBehaviorEntity> getBehaviors() {
        return behaviors;
    }

    public void setBehaviors(ArrayList<DetachChildBehaviorEntity> behaviors) {
        this.behaviors = behaviors;
    }
}
