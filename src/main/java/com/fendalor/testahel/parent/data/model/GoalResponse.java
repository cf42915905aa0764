/*
 * Target for Gson deserialization: the JSON "data" array fills goals, while links and meta bind by
 * their field names. There are no setters, so only deserialization or reflection fills these
 * fields.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;

import java.util.List;

public class GoalResponse {

    @SerializedName("data")
    private List<Goal> goals;
    private Links links;
    private Meta meta;

    public GoalResponse() {
    }


    public List<Goal> getGoals() {
        return goals;
    }


    public Links getLinks() {
        return links;
    }



    public Meta getMeta() {
        return meta;
    }


}
