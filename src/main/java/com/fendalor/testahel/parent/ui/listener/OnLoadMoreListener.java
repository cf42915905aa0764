/*
 * Callback with no arguments that asks for more items to be loaded.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnLoadMoreListener {

    void onLoadMore();

}
