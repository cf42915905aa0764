/*
 * Reports a suggested category selection by list position only.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnSuggestedCategorySelectListener {

    void onSuggestedCategorySelected(int position);

}
