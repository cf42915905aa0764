/*
 * Holds a decoded skills reply: the JSON data array becomes the Skill list, and links and meta are
 * filled by field name. The class has only getters, so it is filled reflectively.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;

import java.util.List;

public class SkillResponse {

    @SerializedName("data")
    private List<Skill> skills;
    private Links links;
    private Meta meta;

    public List<Skill> getSkills() {
        return skills;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
