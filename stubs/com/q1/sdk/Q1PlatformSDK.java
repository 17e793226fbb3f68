/*
 * Stand-in for the Q1 platform SDK (sign-in, billing, reports and its screens), which is not
 * rebuilt. Logins are guest logins of this install, payments answer unpaid unless a test sets a
 * result, reports and screens are logged. As the real SDK does, it starts the ad module
 * (Advertiser) and tells it of logins, resumes and pauses.
 */
package com.q1.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.UserInfo;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Q1PlatformSDK {

    public static final String TAG = "Q1PlatformSDK";
    private static final int PERMISSION_REQUEST = 0x51;
    private static final List<String> SUPPORTED = Arrays.asList("logout", "showAccountCenter", "exit");

    public static class SDKProperties {
        public String getCurrChannel() {
            return "0";
        }

        public boolean isSDKShowSplash() {
            return false;
        }
    }

    private static Activity sActivity;
    private static Q1Callback sCallback = new DefaultCallback();
    private static boolean sChannelSDK;
    private static int sPayResult = -1;
    private static boolean sIdAuth;
    private static PermissionCallback sPermissionCallback;

    public static void setActivity(Activity activity) {
        sActivity = activity;
        Advertiser.getInstance().init(activity.getApplication());
    }

    public static void setQ1Callback(Q1Callback callback) {
        sCallback = callback;
    }

    public static boolean isChannelSDK() {
        return sChannelSDK;
    }

    /** For tests: makes this a channel build. */
    public static void setChannelSDK(boolean channelSDK) {
        sChannelSDK = channelSDK;
    }

    /** For tests: the result that pay answers with; 0 is paid. */
    public static void setPayResult(int payResult) {
        sPayResult = payResult;
    }

    private static SharedPreferences prefs() {
        return sActivity.getSharedPreferences("q1_platform", Context.MODE_PRIVATE);
    }

    /** A random id, made once per install and kept. */
    public static String getUuid() {
        String uuid = prefs().getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs().edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** A guest login of this install; the first one also counts as a register. */
    public static void login() {
        String userId = getUuid();
        UserInfo.U8Token token = new UserInfo.U8Token(true, userId, "Guest", System.currentTimeMillis());
        UserInfo userInfo = new UserInfo(userId, "Guest", UUID.randomUUID().toString(), "", token);
        if (!prefs().getBoolean("registered", false)) {
            prefs().edit().putBoolean("registered", true).apply();
            Advertiser.getInstance().register(true);
        }
        Advertiser.getInstance().login(true);
        Advertiser.getInstance().setUserUniqueId(userId);
        sCallback.onLoginCallback(new LoginResult(0, sChannelSDK, userInfo));
    }

    public static void logout() {
        Log.d(TAG, "logout");
        sCallback.onSwitchAccountCallback();
    }

    public static void switchAccount() {
        Log.d(TAG, "switchAccount");
        sCallback.onSwitchAccountCallback();
    }

    public static void pay(PayParams params) {
        String message = (sPayResult == 0 ? "paid " : "unpaid ") + params.productId + " x" + params.buyNum
                + " " + params.money + " server " + params.serverId;
        sCallback.onPaymentCallback(new PaymentResult(sPayResult, message));
    }

    public static void trackUserEvent(EventParams params) {
        Log.d(TAG, "trackUserEvent " + params);
    }

    public static void trackEvent(String name, Object... values) {
        Log.d(TAG, "track " + name + " " + Arrays.toString(values));
    }

    public static boolean isSupport(String name) {
        return SUPPORTED.contains(name);
    }

    public static SDKProperties getSDKProperties() {
        return new SDKProperties();
    }

    /** This stand-in has no advertising id provider, so the OAID is "". */
    public static Q1Configuration getConfiguration() {
        return new Q1Configuration("");
    }

    public static void openLink(String url, boolean inApp) {
        sActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showPrivacyPolicyView() {
        Log.d(TAG, "showPrivacyPolicyView");
    }

    public static void showPrivacyPolicyView(int type) {
        Log.d(TAG, "showPrivacyPolicyView " + type);
    }

    public static void showUserCenter() {
        Log.d(TAG, "showUserCenter");
    }

    public static void showAgeUi() {
        Log.d(TAG, "showAgeUi");
    }

    public static void closeAgeUi() {
        Log.d(TAG, "closeAgeUi");
    }

    public static void idAuth(boolean enable) {
        sIdAuth = enable;
    }

    public static boolean isIdAuth() {
        return sIdAuth;
    }

    public static void exitProject() {
        sActivity.finish();
    }

    /** Answers at once when granted, else asks Android and answers from onRequestPermissionsResult. */
    public static void requestPermission(String permission, PermissionCallback callback) {
        if (sActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(permission);
            return;
        }
        sPermissionCallback = callback;
        sActivity.requestPermissions(new String[]{permission}, PERMISSION_REQUEST);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = sPermissionCallback;
        if (requestCode != PERMISSION_REQUEST || callback == null || permissions.length == 0) {
            return;
        }
        sPermissionCallback = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(permissions[0]);
        } else {
            callback.onPermissionDenied(permissions[0]);
        }
    }

    public static void onResume() {
        Advertiser.getInstance().onResume();
    }

    public static void onPause() {
        Advertiser.getInstance().onPause();
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public static void onStop() {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged " + hasFocus);
    }

    public static void onConfigurationChanged(Configuration configuration) {
        Log.d(TAG, "onConfigurationChanged " + configuration);
    }

    public static void onAttachedToWindow() {
        Log.d(TAG, "onAttachedToWindow");
    }

    public static void onDetachedFromWindow() {
        Log.d(TAG, "onDetachedFromWindow");
    }
}
