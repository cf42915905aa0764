/*
 * Three callbacks with no arguments: exit, onUpgrade and continueWithoutUpgrate.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnUpgradeSelectListener {

    void exit();

    void onUpgrade();

    void continueWithoutUpgrate();

}
