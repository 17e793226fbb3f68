/*
 * Stand-in for the Bytedance Hume SDK, which reads the ad channel written into the apk. This
 * build has none written: the channel is "" unless a test sets one.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    private static String sChannel = "";

    /**
     * The context is ignored in this stub, unlike the Hume SDK, which reads the channel from the
     * installed apk.
     */
    public static String getChannel(Context context) {
        return sChannel;
    }

    /** For tests: the channel that the apk would carry. */
    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
