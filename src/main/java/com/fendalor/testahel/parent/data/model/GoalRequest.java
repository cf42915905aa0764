/*
 * Wraps a list of Goal objects in a single field named goals.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class GoalRequest {
    private List<Goal> goals;

    public GoalRequest(List<Goal> goals) {
        this.goals = goals;
    }
}
