/*
 * Replacement for the U8 framework's U8SDK, which loads the channel adapter and calls it: the
 * host hands it the activity, passes the lifecycle on to the adapter's callback, and receives
 * the adapter's results, which are logged and handed to the host's listener.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class U8SDK {

    public static final String TAG = "U8SDK";

    /** What the host learns from the adapter. */
    public interface Listener {
        void onResult(int code, String msg);

        void onLoginResult(String result);

        void onLogout();
    }

    private static U8SDK sInstance;
    private Activity mContext;
    private ActivityCallbackAdapter mCallback = new ActivityCallbackAdapter();
    private Listener mListener;

    public static synchronized U8SDK getInstance() {
        if (sInstance == null) {
            sInstance = new U8SDK();
        }
        return sInstance;
    }

    public void setContext(Activity activity) {
        mContext = activity;
    }

    public Activity getContext() {
        return mContext;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        mCallback = callback;
    }

    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code + " " + msg);
        if (mListener != null) {
            mListener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        Log.d(TAG, "onLoginResult " + result);
        if (mListener != null) {
            mListener.onLoginResult(result);
        }
    }

    public void onLogout() {
        Log.d(TAG, "onLogout");
        if (mListener != null) {
            mListener.onLogout();
        }
    }

    public void onStart() {
        mCallback.onStart();
    }

    public void onRestart() {
        mCallback.onRestart();
    }

    public void onResume() {
        mCallback.onResume();
    }

    public void onPause() {
        mCallback.onPause();
    }

    public void onStop() {
        mCallback.onStop();
    }

    public void onDestroy() {
        mCallback.onDestroy();
    }

    public void onBackPressed() {
        mCallback.onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        mCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        mCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
