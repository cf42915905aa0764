package com.fendalor.testahel.parent.data.model;

import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Wraps a page of SuggestedGoal rows: the "data" array fills the list, and Gson matches links and meta by
 * their field names.
 */
public class SuggestedGoalResponse {

    @SerializedName("data")
    private List<SuggestedGoal> suggestedGoals;
    private Links links;
    private Meta meta;

    public List<SuggestedGoal> getSuggestedGoals() {
        return suggestedGoals;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
