package com.fendalor.testahel.parent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: a minus button, the current value and a plus button in one row. Each press
 * moves the value by one, staying within [min, max]; holding a button repeats it (RepeatListener), and the
 * release listener runs when the button is let go.
 */
public class HorizontalCounter extends LinearLayout
{
    private static final int INITIAL_INTERVAL = 400;
    private static final int REPEAT_INTERVAL = 100;

    private final TextView valueText;
    private double minValue = 1.0;
    private double maxValue = Double.MAX_VALUE;
    private double currentValue = 1.0;
    private RepeatListener.ReleaseCallback releaseCallback;

    public HorizontalCounter(Context context)
    {
        this(context, null);
    }

    public HorizontalCounter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = newButton(context, "-");
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setMinEms(2);
        Button plus = newButton(context, "+");
        addView(minus);
        addView(valueText);
        addView(plus);
        minus.setOnTouchListener(new RepeatListener(INITIAL_INTERVAL, REPEAT_INTERVAL, v -> step(-1), this::onRelease));
        plus.setOnTouchListener(new RepeatListener(INITIAL_INTERVAL, REPEAT_INTERVAL, v -> step(1), this::onRelease));
        // A click without a touch (keyboard, accessibility) counts as one press and release.
        minus.setOnClickListener(v -> { step(-1); onRelease(); });
        plus.setOnClickListener(v -> { step(1); onRelease(); });
        updateText();
    }

    private static Button newButton(Context context, String label)
    {
        Button button = new Button(context);
        button.setText(label);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        return button;
    }

    private void step(int direction)
    {
        double next = currentValue + direction;
        if (next >= minValue && next <= maxValue) setCurrentValue(next);
    }

    private void onRelease()
    {
        if (releaseCallback != null) releaseCallback.onRelease();
    }

    private void updateText()
    {
        valueText.setText(currentValue == Math.rint(currentValue)
                ? String.valueOf((long) currentValue) : String.valueOf(currentValue));
    }

    /**
     * @throws InvalidLimitsException if the new minimum is above the maximum
     */
    public void setMinValue(double minValue)
    {
        if (minValue > maxValue) throw new InvalidLimitsException();
        this.minValue = minValue;
    }

    /**
     * @throws InvalidLimitsException if the new maximum is below the minimum
     */
    public void setMaxValue(double maxValue)
    {
        if (maxValue < minValue) throw new InvalidLimitsException();
        this.maxValue = maxValue;
    }

    public Double getMaxValue()
    {
        return maxValue;
    }

    /**
     * Sets the shown value as given; only the buttons keep it within [min, max].
     */
    public void setCurrentValue(double value)
    {
        currentValue = value;
        updateText();
    }

    public Double getCurrentValue()
    {
        return currentValue;
    }

    public void setOnReleaseListener(RepeatListener.ReleaseCallback releaseCallback)
    {
        this.releaseCallback = releaseCallback;
    }
}
