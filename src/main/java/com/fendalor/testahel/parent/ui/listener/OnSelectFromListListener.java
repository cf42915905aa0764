/*
 * Untyped selection callback, so implementers must cast the Object item themselves.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnSelectFromListListener {

    void onSelect(Object item, int position);

}
