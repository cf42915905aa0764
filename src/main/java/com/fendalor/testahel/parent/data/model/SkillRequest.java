/*
 * Wraps a list of Skill objects in one skills field.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class SkillRequest {

    private List<Skill> skills;

    public SkillRequest(List<Skill> skills) {
        this.skills = skills;
    }
}
