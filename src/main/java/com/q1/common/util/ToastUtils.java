/*
 * Shows a short toast through Advertiser's application, so Advertiser.init must run first.
 */
package com.q1.common.util;

import android.widget.Toast;

import com.q1.sdk.Advertiser;

public class ToastUtils {

    public static void makeText(String msg) {
        Toast.makeText(Advertiser.getInstance().getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
