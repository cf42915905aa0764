/*
 * Wraps a list of Behavior objects in a single field named behaviors.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class BehaviorRequest {
    private List<Behavior> behaviors;

    public BehaviorRequest(List<Behavior> behaviors) {
        this.behaviors = behaviors;
    }


}
