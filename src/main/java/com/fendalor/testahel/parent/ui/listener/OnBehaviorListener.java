/*
 * Callbacks for a list of Behavior items: select, edit and add pass the item, while delete also
 * passes its list position.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Behavior;

public interface OnBehaviorListener {

    void onBehaviorSelected(Behavior behavior);

    void onBehaviorDeleted(int position, Behavior behavior);

    void onBehaviorEdit(Behavior behavior);

    void onAdded(Behavior behavior);

}
