/*
 * Carries a list of goal id strings in a single field named goals.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class GoalIdsRequest {
    private List<String> goals;

    public GoalIdsRequest(List<String> goals) {
        this.goals = goals;
    }
}
