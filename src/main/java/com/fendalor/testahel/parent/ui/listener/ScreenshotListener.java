/*
 * Callback that hands over the Uri of the selected screenshot.
 */
package com.fendalor.testahel.parent.ui.listener;

import android.net.Uri;

public interface ScreenshotListener {

    void setScreenshotSelected(Uri screenshot);

}
