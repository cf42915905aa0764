package com.fendalor.testahel.parent.utils;

import android.graphics.Color;

/**
 * Chart slice colours, one per entry in order; they repeat when there are more entries.
 */
public class ColorTemplateUtils {

    public static final int[] DEFAULT_COLORS = {
            Color.rgb(105, 86, 176), Color.rgb(49, 195, 187), Color.rgb(255, 159, 67),
            Color.rgb(234, 84, 85), Color.rgb(72, 149, 239), Color.rgb(129, 199, 132),
            Color.rgb(255, 202, 40), Color.rgb(171, 71, 188)
    };
}
