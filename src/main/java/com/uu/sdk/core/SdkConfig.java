package com.uu.sdk.core;

public class SdkConfig {
    /**
     * Set from SDKApp.isOpenDebugLog() when the application starts.
     */
    public static boolean debug = false;

    /**
     * Static and shared; tests swap in a new DeviceInfo to start from an empty OAID.
     */
    public static DeviceInfo deviceInfo = new DeviceInfo();

    /**
     * The manifest's minSdkVersion.
     */
    public static final int minSdkVersion = 21;
}
