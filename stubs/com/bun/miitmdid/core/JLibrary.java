// Stand-in for the MSA identifier SDK's loader (outside code that can't be had here): the
// stand-in needs no native library, so there is nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
