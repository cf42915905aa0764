/*
 * Request body holding ChildReward entries; Gson writes them under the "children" key rather than
 * the field name.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttachRewardRequest {

    @SerializedName("children")
    private List<ChildReward> childrenRewards;

    public AttachRewardRequest(List<ChildReward> childrenRewards) {
        this.childrenRewards = childrenRewards;
    }
}
