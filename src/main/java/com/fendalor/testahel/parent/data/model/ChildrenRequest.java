/*
 * Request body that carries full Child objects in one children field.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class ChildrenRequest {
    private List<Child> children;

    public ChildrenRequest(List<Child> children) {
        this.children = children;
    }
}
