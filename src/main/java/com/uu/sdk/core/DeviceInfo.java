package com.uu.sdk.core;

import android.text.TextUtils;

import com.uu.sdk.util.cache.OaidCache;

public class DeviceInfo {
    /**
     * Starts empty rather than null, so getOaid gives null only after setOaid(null).
     */
    private String oaid = "";

    public String getOaid() {
        return oaid;
    }

    /**
     * A non-empty value is also cached for the next run.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
        // A null or empty value is kept in memory but never replaces the cached one.
        if (!TextUtils.isEmpty(oaid)) {
            OaidCache.saveOaid(oaid);
        }
    }
}
