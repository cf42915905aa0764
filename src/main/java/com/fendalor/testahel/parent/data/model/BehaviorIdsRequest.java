/*
 * Wraps a list of behavior id strings in a single field named behaviors.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class BehaviorIdsRequest {

    private List<String> behaviors;

    public BehaviorIdsRequest(List<String> behaviors) {
        this.behaviors = behaviors;
    }
}
