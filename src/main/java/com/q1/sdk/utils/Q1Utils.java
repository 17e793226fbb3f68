/*
 * Reads the pid through Q1MetaUtils; before Advertiser.init the read gives "", so this returns
 * true.
 */
package com.q1.sdk.utils;

import android.text.TextUtils;

public class Q1Utils {

    /**
     * True while the platform's pid is missing from the manifest.
     */
    public static boolean checkIdIsNull() {
        return TextUtils.isEmpty(Q1MetaUtils.getMetaValue(Q1MetaUtils.KEY_PID));
    }
}
