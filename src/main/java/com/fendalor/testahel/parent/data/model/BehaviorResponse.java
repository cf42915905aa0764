/*
 * Receives behaviors from JSON: Gson maps the "data" array to behaviors and fills links and meta
 * by their field names. The class exposes only getters.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;

import java.util.List;

public class BehaviorResponse {
    @SerializedName("data")
    private List<Behavior> behaviors;
    private Links links;
    private Meta meta;

    public List<Behavior> getBehaviors() {
        return behaviors;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
