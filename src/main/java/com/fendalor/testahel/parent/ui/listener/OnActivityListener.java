/*
 * Callbacks for a list of Activity items: select, edit and add pass the item, while delete also
 * passes its list position.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Activity;

public interface OnActivityListener {

    void onActivitySelected(Activity activity);

    void onActivityDeleted(int position, Activity activity);

    void onActivityEdit(Activity activity);

    void onAdded(Activity activity);

}
