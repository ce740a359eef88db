// Working replacement for the XXPermissions library's permission check (outside code that can't
// be had here): true only when the context holds every permission given.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class XXPermissions {

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
