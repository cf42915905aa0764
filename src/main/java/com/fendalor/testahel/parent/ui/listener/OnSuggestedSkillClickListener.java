/*
 * Callback that delivers the SuggestedSkill object that was clicked.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.SuggestedSkill;

public interface OnSuggestedSkillClickListener {

    void onSuggestedSkillClick(SuggestedSkill skill);

}
