package com.uu.sdk.util;

import android.content.Context;

/**
 * Looks resources up by name in the context's package, so the SDK needs no R class of its own.
 * Returns 0 for a name that is not there.
 */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    /**
     * The type must be a resource type name such as layout, id or string.
     */
    private static int getIdentifier(Context context, String name, String type) {
        // Names are searched only in context.getPackageName(), i.e. the host app's resources.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
