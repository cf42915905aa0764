/*
 * Filter selection callback that passes an int id together with label and key strings.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface SelectedFilterListener {

    void onFilterSelected(int filterID, String label, String key);

}
