/*
 * Static pass-throughs to android.util.Log at debug and warning priority.
 */
package com.q1.sdk.common.utils.log;

import android.util.Log;

public class Q1LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
