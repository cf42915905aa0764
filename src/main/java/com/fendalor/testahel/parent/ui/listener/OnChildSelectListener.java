/*
 * Child selection callback with two overloads, with and without the item's position.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Child;

public interface OnChildSelectListener {

    void onChildSelected(Child child);

    void onChildSelected(Child child, int position);

}
