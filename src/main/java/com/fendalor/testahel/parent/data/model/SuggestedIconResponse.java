package com.fendalor.testahel.parent.data.model;

import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Wraps a page of SuggestedIcon rows: the "data" array fills the list, and Gson matches links and meta by
 * their field names.
 */
public class SuggestedIconResponse {

    @SerializedName("data")
    private List<SuggestedIcon> suggestedIcons;
    private Links links;
    private Meta meta;

    public List<SuggestedIcon> getSuggestedIcons() {
        return suggestedIcons;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
