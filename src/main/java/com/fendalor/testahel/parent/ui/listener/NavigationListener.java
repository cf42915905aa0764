/*
 * Callback with no arguments that signals a change in the back stack.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface NavigationListener {

    void onBackStackChanged();

}
