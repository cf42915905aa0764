/*
 * Gson binds a paged list of suggested skills here. The JSON "data" array becomes the list, while
 * "links" and "meta" bind by field name. A field stays null when its key is absent.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;

import java.util.List;

public class SuggestedSkillResponse {

    @SerializedName("data")
    private List<SuggestedSkill> suggestedSkills;
    private Links links;
    private Meta meta;

    public List<SuggestedSkill> getSuggestedSkills() {
        return suggestedSkills;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
