package com.uu.sdk.util;

import android.content.Context;

/**
 * Holds the application context that SDKApp hands over at start.
 */
public class ContextUtil {
    /**
     * Null until SDKApp.onCreate sets it; DensityUtil uses it without a check.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }
}
