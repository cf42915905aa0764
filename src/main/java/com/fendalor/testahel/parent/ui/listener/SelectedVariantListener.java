/*
 * Callback that passes a single int, selectedFilter, through a method named onFilterSelected.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface SelectedVariantListener {

    void onFilterSelected(int selectedFilter);

}
