/*
 * Stand-in for the Bytedance ad conversion SDK (BDConvert): init is logged.
 */
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;

public class BDConvert {

    private static final BDConvert sInstance = new BDConvert();

    public static BDConvert getInstance() {
        return sInstance;
    }

    public void init(Context context, AppLog appLog) {
        Log.d("BDConvert", "init " + context.getPackageName());
    }
}
