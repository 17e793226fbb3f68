/*
 * Stand-in for the Bytedance AppLog SDK's GameReportHelper: the game events it would send are
 * logged.
 */
package com.bytedance.applog.game;

import android.util.Log;

public class GameReportHelper {

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        Log.d("AppLog", "onEventPurchase " + amount + " " + currency + " x" + num + " success=" + isSuccess);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("AppLog", "onEventRegister " + method + " success=" + isSuccess);
    }
}
