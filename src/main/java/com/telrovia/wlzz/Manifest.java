/*
 * Holds one custom permission name as a compile-time constant string.
 */
package com.telrovia.wlzz;

public final class Manifest {
    public static final class permission {

        public static final String TT_PANGOLIN = "com.xk.and.smzdz.openadsdk.permission.TT_PANGOLIN";
    }
}
