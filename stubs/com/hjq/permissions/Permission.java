// Working replacement for the XXPermissions library's permission names (outside code that can't
// be had here).
package com.hjq.permissions;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final class Group {
        public static final String[] STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }
}
