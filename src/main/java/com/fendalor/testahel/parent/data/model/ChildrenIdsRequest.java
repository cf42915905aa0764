/*
 * Request body that carries a list of child id strings in one children field.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class ChildrenIdsRequest {
    private List<String> children;

    public ChildrenIdsRequest(List<String> children) {
        this.children = children;
    }
}
