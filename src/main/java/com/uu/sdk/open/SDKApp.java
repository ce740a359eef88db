package com.uu.sdk.open;

import android.app.Application;

import com.uu.sdk.core.SdkConfig;
import com.uu.sdk.util.ContextUtil;
import com.uu.sdk.util.OaidHelper;

/**
 * The game's Application extends this class so that the SDK is set up when the process starts.
 */
public class SDKApp extends Application {

    /**
     * Whether the SDK's Logger prints anything.
     */
    public boolean isOpenDebugLog() {
        // A subclass overrides this to turn logging on; by default the Logger stays silent.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that logging during the OAID fetch already follows the switch.
        SdkConfig.debug = isOpenDebugLog();
        // Must come before fetchOaid: OaidCache reads and writes through this context and skips
        // both while it is null.
        ContextUtil.setContext(getApplicationContext());
        new OaidHelper().fetchOaid(this);
    }
}
