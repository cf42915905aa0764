/*
 * Callback that delivers the Notification the user selected.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Notification;

public interface OnNotificationSelectListener {

    void onSelect(Notification notification);

}
