/*
 * Response body that Gson fills from the JSON data key into rewards, along with links and meta
 * matched by field name. It exposes getters only, so values come only from deserialization.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;

import java.util.List;

public class RewardResponse {

    /**
     * Gson leaves this null when the JSON has no data key.
     */
    @SerializedName("data")
    private List<Reward> rewards;

    private Links links;

    private Meta meta;

    public List<Reward> getRewards() {
        return rewards;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
