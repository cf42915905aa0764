/*
 * Callback that reports which image source was chosen, passed as an int code.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface ImageSourceListener {

    void onSourceSelected(int sourceEnum);

}
