package com.fendalor.testahel.parent.data.model;

import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Wraps a page of SuggestedBehavior rows: the "data" array fills the list, and Gson matches links and meta by
 * their field names.
 */
public class SuggestedBehaviorResponse {

    @SerializedName("data")
    private List<SuggestedBehavior> suggestedBehaviors;
    private Links links;
    private Meta meta;

    public List<SuggestedBehavior> getSuggestedBehaviors() {
        return suggestedBehaviors;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
