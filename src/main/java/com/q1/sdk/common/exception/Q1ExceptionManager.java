/*
 * Eagerly created singleton whose fixed listener writes each reported exception to Android's error
 * log.
 */
package com.q1.sdk.common.exception;

import android.util.Log;

/**
 * Collects the SDK's unexpected exceptions; the listener logs them.
 */
public class Q1ExceptionManager {

    public interface ExceptionListener {
        void onSdkUnknownException(Enum<?> module, String message);
    }

    private static final Q1ExceptionManager sInstance = new Q1ExceptionManager();

    private final ExceptionListener mListener = new ExceptionListener() {
        @Override
        public void onSdkUnknownException(Enum<?> module, String message) {
            // The enum prints by its name, so AdModule.Toutiao with message x logs "Toutiao: x"
            // under the tag Q1SDK-Exception.
            Log.e("Q1SDK-Exception", module + ": " + message);
        }
    };

    public static Q1ExceptionManager getInstance() {
        return sInstance;
    }

    public ExceptionListener getExceptionListener() {
        return mListener;
    }
}
