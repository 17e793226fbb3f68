/*
 * Compares and saves per-key ad init actions in the private preferences file q1_sdk, reached
 * through Advertiser's application, so Advertiser.init must run first.
 */
package com.q1.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.q1.sdk.Advertiser;

/**
 * The SDK's SharedPreferences: the last ad init state reported under each key.
 */
public class Q1SpUtils {

    private static SharedPreferences sp() {
        return Advertiser.getInstance().getApplication().getSharedPreferences("q1_sdk", Context.MODE_PRIVATE);
    }

    /**
     * True when the state differs from the one last saved under the key.
     */
    public static boolean isNeedReporterADInitState(String key, String action) {
        // A key that was never saved reads null, so the first check for a key is always true.
        return !action.equals(sp().getString(key, null));
    }

    public static void saveReporterAdInitState(String key, String action) {
        sp().edit().putString(key, action).apply();
    }
}
