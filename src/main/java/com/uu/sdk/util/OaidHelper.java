/*
 * Fills the OAID field of SdkConfig.deviceInfo. It sets an empty value on Android 6.0 and below,
 * uses the cached value when OaidCache has one, and otherwise calls the Mdid SDK after checking
 * the bundled supplierconfig.json asset. fetchOaid only starts the SDK; the identifier is stored
 * later in the listener when the SDK reports a usable one, so deviceInfo may still lack it right
 * after fetchOaid returns. The result code of InitSdk is only logged.
 */
package com.uu.sdk.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.uu.sdk.core.SdkConfig;
import com.uu.sdk.util.cache.OaidCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class OaidHelper {
    private final String oaidTag = "Oaid";

    public void fetchOaid(Context context) {
        // M is API 23, so devices up to and including 6.0 get an empty OAID without calling the
        // SDK.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            SdkConfig.deviceInfo.setOaid("");
        } else {
            String oaid = OaidCache.getCachedOaid();
            if (!TextUtils.isEmpty(oaid)) {
                SdkConfig.deviceInfo.setOaid(oaid);
            } else {
                // When the config check fails, returns without starting the SDK and leaves the
                // OAID field unchanged.
                if (!isVivoConfigured(context)) {
                    Logger.errorTagged(oaidTag, "Error\uff1aMsa\u914d\u7f6e\u6587\u4ef6supplierconfig.json\u9519\u8bef");
                    return;
                }
                try {
                    // JLibrary.InitEntry runs before InitSdk; any exception from either call lands
                    // in the catch below and is only logged.
                    JLibrary.InitEntry(context);
                    int code = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                        @Override
                        public void OnSupport(boolean b, IdSupplier idSupplier) {
                            Logger.debugTagged(oaidTag, "\u662f\u5426\u652f\u6301\u8865\u5145\u8bbe\u5907\u6807\u8bc6\u7b26\uff1a" + b);
                            if (null == idSupplier) {
                                Logger.debugTagged(oaidTag, "\u503c\u4e3a\u7a7a");
                                return;
                            }
                            String oaid = idSupplier.getOAID();
                            Logger.debugTagged(oaidTag, oaid + "");
                            // Values of five characters or fewer, and values starting with eight
                            // zeros, are ignored, so the field keeps its earlier value.
                            if (!TextUtils.isEmpty(oaid) && oaid.length() > 5 && !oaid.startsWith("00000000")) {
                                SdkConfig.deviceInfo.setOaid(oaid);
                            }
                        }
                    });
                    // result codes returned by MdidSdkHelper.InitSdk
                    if (code == 1008612) {
                        Logger.errorTagged(oaidTag, "\u4e0d\u652f\u6301\u7684\u8bbe\u5907");
                    } else if (code == 1008613) {
                        Logger.errorTagged(oaidTag, "supplierconfig.json\u52a0\u8f7d\u914d\u7f6e\u6587\u4ef6\u51fa\u9519");
                    } else if (code == 1008611) {
                        Logger.errorTagged(oaidTag, "\u4e0d\u652f\u6301\u7684\u8bbe\u5907\u5382\u5546");
                    } else if (code == 1008614) {
                        Logger.warnTagged(oaidTag, "\u83b7\u53d6\u63a5\u53e3\u662f\u5f02\u6b65\u7684\uff0c\u7ed3\u679c\u4f1a\u5728\u56de\u8c03\u4e2d\u8fd4\u56de\uff0c\u56de\u8c03\u6267\u884c\u7684\u56de\u8c03\u53ef\u80fd\u5728\u5de5\u4f5c\u7ebf\u7a0b");
                    } else if (code == 1008615) {
                        Logger.errorTagged(oaidTag, "\u53cd\u5c04\u8c03\u7528\u51fa\u9519");
                    } else {
                        // Any code not matched above is logged as an error; none of these branches
                        // changes the OAID.
                        Logger.errorTagged(oaidTag, "\u672a\u77e5\u539f\u56e0");
                    }
                    Logger.debugTagged(oaidTag, "return value--->" + code);
                } catch (Exception e) {
                    Logger.errorTagged(oaidTag, "Error\uff1a" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the asset's lines, parses them as JSON and returns true only when the appid under
     * supplier's nested entry equals the literal compared on the return line. A missing asset,
     * malformed JSON, an absent key or a non-string value all end in the catch and return false.
     */
    private boolean isVivoConfigured(Context context) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("supplierconfig.json")));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            JSONObject object = new JSONObject(sb.toString());
            JSONObject supplierObject = (JSONObject) object.get("supplier");
            String appIdValue = (String) ((JSONObject) supplierObject.get("vivo")).get("appid");
            return "VIVO_APP_ID".equals(appIdValue);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Independent of fetchOaid: returns true when the device API level is at least
     * SdkConfig.minSdkVersion.
     */
    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= SdkConfig.minSdkVersion;
    }
}
