/*
 * Request body carrying the ChildSkill entries to attach, as passed in.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class AttachSkillRequest {

    private List<ChildSkill> skills;

    public AttachSkillRequest(List<ChildSkill> skills) {
        this.skills = skills;
    }


}
