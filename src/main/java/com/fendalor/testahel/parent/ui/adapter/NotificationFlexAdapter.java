/*
 * Extends FlexibleAdapter for the notification list and swaps in its own main-thread Handler. That
 * Handler still lets the library handle every message first, then picks the return value by
 * message code.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class NotificationFlexAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

    public NotificationFlexAdapter(List<AbstractFlexibleItem> items, Object listeners) {
        // The third argument turns on stable ids in FlexibleAdapter.
        super(items, listeners, true);

        // Reset the Handler callback
        mHandler = new Handler(Looper.getMainLooper(), new MyHandlerCallback());
    }

    @Override
    public void updateDataSet(List<AbstractFlexibleItem> items, boolean animate) {
        super.updateDataSet(items, animate);
    }

    private class MyHandlerCallback extends HandlerCallback {

        private MyHandlerCallback() {
            super();
        }

        @Override
        public boolean handleMessage(Message message) {
            // The parent always handles the message first, whatever code it has, so the library's
            // own work is still done.
            boolean reAnimate = super.handleMessage(message);
            // Codes 1, 2, 3 and 8 pass on the parent's result, codes 10 and 11 always report true,
            // and all other codes report false.
            switch (message.what) {
                case 1:
                case 2:
                case 3:
                case 8:
                    return reAnimate;
                case 10:
                case 11:
                    return true;
                default:
                    return false;
            }
        }
    }
}
