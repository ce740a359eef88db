package com.uu.sdk.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.uu.sdk.util.ContextUtil;

/**
 * Keeps the OAID across runs in the SharedPreferences of the application context.
 */
public class OaidCache {
    /**
     * A file separate from the privacy flag's, so clearing one leaves the other.
     */
    private static final String PREFS_NAME = "uu_sdk_oaid";
    private static final String KEY_OAID = "oaid";

    /**
     * Returns "" when nothing was saved or there is no context yet.
     */
    public static String getCachedOaid() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(KEY_OAID, "");
    }

    public static void saveOaid(String oaid) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply saves in the background; the new value is readable in this process right away.
            prefs.edit().putString(KEY_OAID, oaid).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = ContextUtil.getContext();
        // Null before SDKApp has set the context, so reads and saves that early are skipped.
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
