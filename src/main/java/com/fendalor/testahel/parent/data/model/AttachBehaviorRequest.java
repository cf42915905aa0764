/*
 * Request body carrying the ChildBehavior entries to attach, held as the given list.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class AttachBehaviorRequest {

    private List<ChildBehavior> behaviors;

    public AttachBehaviorRequest(List<ChildBehavior> behaviors) {
        this.behaviors = behaviors;
    }
}
