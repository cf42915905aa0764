/*
 * Generic item click callback that reports only the clicked position.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnClickListener {

    void onItemClicked(int position);

}
