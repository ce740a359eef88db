// Stand-in for the ad SDK's entry point (the ad SDK is outside code that can't be had here): it
// shows no ads; init reports success for a config with an app id and fails otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config != null && !TextUtils.isEmpty(config.getAppId())) {
            callback.success();
        } else {
            callback.fail(4000, "app id is missing");
        }
    }
}
