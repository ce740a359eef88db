/*
 * Gates the game's start on a privacy agreement. getInstance hands out one shared instance.
 * showPrivacyAgreementTips either reports an earlier agreement at once from SharedPreferences, or
 * shows a modal dialog whose buttons pass the choice to the listener. Only the agree button writes
 * the flag, so it is the one piece of state that carries between runs.
 */
package com.uu.sdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.uu.sdk.util.ResourceUtil;

public class UUGameApi {
    private static final String PREFS_NAME = "uu_sdk_privacy";
    private static final String KEY_AGREED = "privacy_agreed";

    private static UUGameApi instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances; the instance is
     * made on first use.
     */
    public static synchronized UUGameApi getInstance() {
        if (instance == null) {
            instance = new UUGameApi();
        }
        return instance;
    }

    /**
     * Shows the privacy agreement until the user agrees once; after that the listener is told at
     * once. Disagreeing is not remembered, so the agreement is shown again next time.
     */
    public void showPrivacyAgreementTips(Activity activity, final UUSdkPrivacyAgreementTipsListener listener) {
        // The preferences belong to the app, so the flag holds for every activity of the app, not
        // only this one.
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            listener.complete(true);
            return;
        }
        // Not cancelable, so back presses and outside taps cannot close the dialog without one of
        // the two listener calls.
        new AlertDialog.Builder(activity)
                .setTitle(ResourceUtil.getStringId(activity, "uu_privacy_title"))
                .setMessage(ResourceUtil.getStringId(activity, "uu_privacy_message"))
                .setCancelable(false)
                .setPositiveButton(ResourceUtil.getStringId(activity, "uu_privacy_agree"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background, but the in-memory value changes
                        // at once, so a check straight after already sees true.
                        prefs.edit().putBoolean(KEY_AGREED, true).apply();
                        listener.complete(true);
                    }
                })
                .setNegativeButton(ResourceUtil.getStringId(activity, "uu_privacy_disagree"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.complete(false);
                    }
                })
                .show();
    }
}
