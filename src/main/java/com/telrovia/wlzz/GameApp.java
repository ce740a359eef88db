/*
 * Application class that hands startup to the SDK base class with debug logging off.
 */
package com.telrovia.wlzz;

import com.uu.sdk.open.SDKApp;

public class GameApp extends SDKApp {

    @Override
    public boolean isOpenDebugLog() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
