/*
 * Wraps a list of skill id strings in one skills field.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class SkillIdsRequest {

    private List<String> skills;

    public SkillIdsRequest(List<String> skills) {
        this.skills = skills;
    }

}
