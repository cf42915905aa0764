/*
 * Callback that delivers the SuggestedGoal object that was clicked.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.SuggestedGoal;

public interface OnSuggestedGoalClickListener {

    void onSuggestedGoalClick(SuggestedGoal goal);

}
