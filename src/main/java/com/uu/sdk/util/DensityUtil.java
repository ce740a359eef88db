package com.uu.sdk.util;

public class DensityUtil {

    /**
     * Converts dp to whole pixels by the display density of ContextUtil's context, rounding to
     * the nearest pixel.
     */
    public static int dp2px(float dp) {
        // Throws if ContextUtil has no context yet.
        float density = ContextUtil.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values, e.g. 10 dp at density 1.33 is 13.3
        // + 0.5, giving 13.
        return (int) (dp * density + 0.5f);
    }
}
