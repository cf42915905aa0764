/*
 * Reports a suggested item selection by its list position only.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnSuggestedItemSelectListener {

    void onSuggestedItemSelected(int position);

}
