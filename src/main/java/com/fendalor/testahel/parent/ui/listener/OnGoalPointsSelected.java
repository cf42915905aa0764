/*
 * Callback that delivers a Goal object, named points, when points are selected.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Goal;

public interface OnGoalPointsSelected {

    void onGoalPointsSelected(Goal points);

}
