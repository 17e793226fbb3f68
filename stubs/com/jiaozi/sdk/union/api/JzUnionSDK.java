/*
 * Stand-in for the Jiaozi union channel SDK, a sign-in and billing service that is not rebuilt.
 * Lifecycle calls and role reports are logged, a login is this install's guest, a payment answers
 * unpaid unless a test sets another answer, and exitSdk asks for confirmation in a plain dialog.
 */
package com.jiaozi.sdk.union.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class JzUnionSDK {

    public static final String TAG = "JzUnionSDK";
    public static final int PAY_FAILED = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;

    private static OnLogoutListener sLogoutListener;
    private static int sPayAnswer = PAY_FAILED;

    /** For tests: how the next payments end. */
    public static void setPayAnswer(int payAnswer) {
        sPayAnswer = payAnswer;
    }

    public static void setOnSdkLogoutListener(OnLogoutListener listener) {
        sLogoutListener = listener;
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity.getClass().getName());
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode);
    }

    /** Logs in this install's guest: its id is made once and kept, the token is new each time. */
    public static void login(Activity activity, OnLoginListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("jz_union", Context.MODE_PRIVATE);
        String userId = sp.getString("guest", null);
        if (userId == null) {
            userId = "guest_" + UUID.randomUUID().toString().substring(0, 8);
            sp.edit().putString("guest", userId).apply();
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", userId);
        bundle.putString("key_token", UUID.randomUUID().toString());
        listener.onLoginSuccess(bundle);
    }

    public static void logout(Activity activity) {
        Log.d(TAG, "logout");
        if (sLogoutListener != null) {
            sLogoutListener.onLogout(new Bundle());
        }
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        Log.d(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        Log.d(TAG, "pay " + payInfo);
        if (sPayAnswer == PAY_SUCCESS) {
            listener.onPaySuccess(new Bundle());
        } else if (sPayAnswer == PAY_CANCEL) {
            listener.onPayCancel();
        } else {
            listener.onPayFailed("not paid");
        }
    }

    public static void exitSdk(Activity activity, RoleInfo roleInfo, final OnExitListener listener) {
        Log.d(TAG, "exitSdk " + roleInfo);
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSdkExit();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
