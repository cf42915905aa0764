package com.fendalor.testahel.parent.data.model;

import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Wraps a page of Child rows: the "data" array fills the list, and Gson matches links and meta by
 * their field names.
 */
public class ChildrenResponse {

    @SerializedName("data")
    private List<Child> children;
    private Links links;
    private Meta meta;

    public List<Child> getChildren() {
        return children;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
