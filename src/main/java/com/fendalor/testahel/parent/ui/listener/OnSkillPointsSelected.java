/*
 * Callback that delivers a Skill object, named points, when points are selected.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Skill;

public interface OnSkillPointsSelected {

    void onSkillPointsSelected(Skill points);

}
