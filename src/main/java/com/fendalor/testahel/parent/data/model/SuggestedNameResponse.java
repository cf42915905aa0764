/*
 * Gson binds a paged list of suggested names here. The JSON "data" array becomes the list, while
 * "links" and "meta" bind by field name. A field stays null if its key is absent.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;

import java.util.List;

public class SuggestedNameResponse {

    @SerializedName("data")
    private List<SuggestedName> suggestedNames;
    private Links links;
    private Meta meta;

    public List<SuggestedName> getSuggestedNames() {
        return suggestedNames;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
