// Stand-in for the MSA identifier SDK (outside code that can't be had here). The stand-in
// device's OAID is the Settings.Secure string "oaid": when it is set, the listener gets it and
// 1008614 (result comes through the callback) is returned; when not, 1008612 (device not
// supported) is returned with no callback.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        final String oaid = Settings.Secure.getString(context.getContentResolver(), "oaid");
        if (TextUtils.isEmpty(oaid)) {
            return 1008612;
        }
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 1008614;
    }
}
