/*
 * Request body carrying the ChildGoal entries to attach, as passed in.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class AttachGoalRequest {

    private List<ChildGoal> goals;

    public AttachGoalRequest(List<ChildGoal> goals) {
        this.goals = goals;
    }


}
