package com.fendalor.testahel.parent.ui.widget;

/**
 * Exception thrown when invalid max and min values are used.
 */
class InvalidLimitsException extends RuntimeException
{
    /**
     * Unchecked, with a fixed message and no arguments, so throwers need not declare it.
     */
    InvalidLimitsException()
    {
        super("You should use valid min and max values, please verify them!");
    }
}
