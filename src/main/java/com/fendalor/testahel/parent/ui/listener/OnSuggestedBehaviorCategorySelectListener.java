/*
 * Reports a suggested behavior category selection by list position only.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnSuggestedBehaviorCategorySelectListener {

    void onSuggestedBehaviorCategorySelected(int position);

}
