package com.fendalor.testahel.parent.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that clicks once when pressed, then keeps clicking at a fixed interval while the
 * view is held, and reports the release.
 */
public class RepeatListener implements View.OnTouchListener
{
    /**
     * Called when the finger is lifted (or the touch is cancelled), after the last click.
     */
    public interface ReleaseCallback
    {
        void onRelease();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private final ReleaseCallback releaseCallback;
    private View touchedView;

    private final Runnable handlerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (touchedView.isEnabled())
            {
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(touchedView);
            }
            else
            {
                // The view was disabled while held: stop repeating as if released.
                handler.removeCallbacks(this);
                touchedView.setPressed(false);
                touchedView = null;
            }
        }
    };

    /**
     * @param initialInterval delay in ms before the repeating starts
     * @param normalInterval  delay in ms between repeated clicks
     * @param releaseCallback may be null
     */
    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener,
                          ReleaseCallback releaseCallback)
    {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(handlerRunnable);
                handler.postDelayed(handlerRunnable, initialInterval);
                touchedView = view;
                touchedView.setPressed(true);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(handlerRunnable);
                if (touchedView != null) touchedView.setPressed(false);
                touchedView = null;
                if (releaseCallback != null) releaseCallback.onRelease();
                return true;
        }
        return false;
    }
}
