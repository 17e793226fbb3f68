/*
 * Reads application meta-data through Advertiser's application and returns it as text;
 * toutiaoAppId reads one preset key.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.q1.sdk.Advertiser;

/**
 * Reads the SDK's settings from the manifest's application meta-data.
 */
public class Q1MetaUtils {

    public static final String KEY_PID = "Q1_PID";
    public static final String KEY_TOUTIAO_APPID = "Q1_TOUTIAO_APPID";

    public static String toutiaoAppId() {
        return getMetaValue(KEY_TOUTIAO_APPID);
    }

    /**
     * The value as text, numbers included; "" when it is missing.
     */
    public static String getMetaValue(String key) {
        try {
            Context context = Advertiser.getInstance().getApplication();
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.get returns any stored type, so an integer 1000 gives "1000", unlike
            // Utils.getMetaValue with type 0.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }
}
