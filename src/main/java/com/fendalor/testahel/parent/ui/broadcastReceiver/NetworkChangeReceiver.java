package com.fendalor.testahel.parent.ui.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.mindorks.nybus.NYBus;

/**
 * Registered by BaseActivity for CONNECTIVITY_ACTION; tells the screens on the "network_change"
 * channel that the connection changed. The sticky broadcast delivered at registration tells a
 * screen opened while offline to show its warning.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.NETWORK_CHANGE_EVENT);
    }
}
