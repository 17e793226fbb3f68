/*
 * Stand-in for the Bytedance AppLog SDK, an ad-attribution service that is not rebuilt: it keeps
 * its config and writes what it is given to its logger and to Android's log.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static final String TAG = "AppLog";
    private static final AppLog sInstance = new AppLog();
    private static InitConfig sConfig;

    public static AppLog getInstance() {
        return sInstance;
    }

    public static String getSdkVersion() {
        return "6.14.3";
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        log("init " + config);
    }

    public static void onResume(Context context) {
        log("onResume");
    }

    public static void onPause(Context context) {
        log("onPause");
    }

    public static void setUserUniqueID(String id) {
        log("setUserUniqueID " + id);
    }

    static void log(String msg) {
        Log.d(TAG, msg);
        if (sConfig != null && sConfig.mLogger != null) {
            sConfig.mLogger.log(msg, null);
        }
    }
}
