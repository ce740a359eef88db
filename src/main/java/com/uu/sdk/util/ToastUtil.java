/*
 * Shows a short toast near the top of the screen with a custom layout. The toast is built on first
 * use from ContextUtil's context and reused afterwards, so a later message replaces the text of
 * that one toast instead of creating another.
 */
package com.uu.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast显示工具
 */

public class ToastUtil {
    private static Toast toast;
    private static TextView messageView;

    public static void showToast(String message) {
        Context context = ContextUtil.getContext();
        // Without a context the message is dropped silently.
        if (context == null)
            return;
        if (toast == null) {
            toast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "view_toast"), null);
            messageView = view.findViewById(ResourceUtil.getId(context, "tv_message"));
            toast.setView(view);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(80f));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        messageView.setText(message);
        toast.show();
    }
}
