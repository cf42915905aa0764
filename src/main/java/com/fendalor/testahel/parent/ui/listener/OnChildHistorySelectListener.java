/*
 * Callback that reports a selected history item by its list position only.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnChildHistorySelectListener {

    void onHistoryItemSelected(int position);

}
