/*
 * Writes debug, error and warning messages to the Android log only while SdkConfig.debug is true.
 * Every tag starts with a fixed prefix, and the Tagged variants append the caller's tag directly,
 * so tag "Oaid" logs as UUSDKOaid.
 */
package com.uu.sdk.util;

import android.util.Log;

import com.uu.sdk.core.SdkConfig;

public class Logger {

	private static String logTag = "UUSDK";

	public static void debug(String msg) {
		if (SdkConfig.debug) {
			Log.d(logTag, msg);
		}
	}

	public static void debugTagged(String tag, String msg) {
		if (SdkConfig.debug) {
			Log.d(logTag + tag, msg);
		}
	}

	public static void error(String msg) {
		if (SdkConfig.debug) {
			Log.e(logTag, msg);
		}
	}

	public static void errorTagged(String tag, String msg) {
		if (SdkConfig.debug) {
			Log.e(logTag + tag, msg);
		}
	}

	public static void warn(String msg) {
		if (SdkConfig.debug) {
			Log.w(logTag, msg);
		}
	}

	public static void warnTagged(String tag, String msg) {
		if (SdkConfig.debug) {
			Log.w(logTag + tag, msg);
		}
	}

}
