package com.uu.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.uu.sdk.core.DeviceInfo;
import com.uu.sdk.core.SdkConfig;
import com.uu.sdk.util.cache.OaidCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OaidHelperTest {
    private Application app;
    /**
     * Captured when the test object is built so tearDown can restore the real level after a test
     * overwrites the static field.
     */
    private final int sdkInt = Build.VERSION.SDK_INT;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Replaces the shared static so an OAID stored by one test cannot show up in the next
        // through getOaid.
        SdkConfig.deviceInfo = new DeviceInfo();
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
    }

    private void deviceOaid(String oaid) {
        Settings.Secure.putString(app.getContentResolver(), "oaid", oaid);
    }

    @Test
    public void loggerIsSilentUnlessDebugIsOn() {
        Logger.errorTagged("Oaid", "hidden");
        // Logger is expected to add the UUSDK prefix to the tag and to log nothing while
        // SdkConfig.debug is false.
        assertTrue(ShadowLog.getLogsForTag("UUSDKOaid").isEmpty());

        SdkConfig.debug = true;
        Logger.errorTagged("Oaid", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("UUSDKOaid").get(0).msg);
    }

    @Test
    public void deviceOaidIsTakenAndKeptForTheNextRun() {
        deviceOaid("A1B2C3D4-oaid");
        new OaidHelper().fetchOaid(app);
        assertEquals("A1B2C3D4-oaid", SdkConfig.deviceInfo.getOaid());

        // With the device value gone and a fresh DeviceInfo, the OAID can only come from the cache
        // written by the first fetch.
        deviceOaid(null);
        SdkConfig.deviceInfo = new DeviceInfo();
        new OaidHelper().fetchOaid(app);
        assertEquals("A1B2C3D4-oaid", SdkConfig.deviceInfo.getOaid());
    }

    @Test
    public void rejectedOaidLeavesItUnchanged() {
        deviceOaid("00000000-0000");
        new OaidHelper().fetchOaid(app);
        deviceOaid("12345");
        new OaidHelper().fetchOaid(app);
        // Both planted values must be turned away, leaving the fresh DeviceInfo at its empty
        // default.
        assertEquals("", SdkConfig.deviceInfo.getOaid());
    }

    @Test
    public void cachedOaidIsUsedWithoutAskingTheDevice() {
        OaidCache.saveOaid("cached-oaid-1");
        deviceOaid("device-oaid-2");
        new OaidHelper().fetchOaid(app);
        // A cached value takes precedence over a different device value.
        assertEquals("cached-oaid-1", SdkConfig.deviceInfo.getOaid());
    }

    @Test
    public void oldAndroidGetsAnEmptyOaid() {
        OaidCache.saveOaid("cached-oaid-1");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        new OaidHelper().fetchOaid(app);
        // At level 23 the OAID is expected to stay empty even though a value is cached.
        assertEquals("", SdkConfig.deviceInfo.getOaid());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        // isSdkSupported accepts 21 and rejects 20, the same bound as SdkConfig.minSdkVersion.
        assertTrue(OaidHelper.isSdkSupported());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 20);
        assertFalse(OaidHelper.isSdkSupported());
    }
}
