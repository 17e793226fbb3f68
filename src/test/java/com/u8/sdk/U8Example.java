/*
 * Walks BanMaSDK through init, login, a role report, a payment, logout and exit, printing each
 * listener answer instead of asserting, so the codes can be read by eye.
 */
package com.u8.sdk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the U8 host's part: hands U8SDK an activity and drives the channel adapter, printing what
 * comes back. Run it with: mvn -B -q test -Dtest=U8Example
 */
@RunWith(RobolectricTestRunner.class)
public class U8Example {

    @Test
    public void run() {
        U8SDK u8 = U8SDK.getInstance();
        // The activity has to be set before init, since BanMaSDKTest shows init and login
        // answering failure codes without a context.
        u8.setContext(Robolectric.buildActivity(Activity.class).setup().get());
        u8.setListener(new U8SDK.Listener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("result " + code + ": " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                System.out.println("login " + result);
            }

            @Override
            public void onLogout() {
                System.out.println("logout");
            }
        });
        BanMaSDK sdk = BanMaSDK.getInstance();
        sdk.initSDK(new SDKParams());
        sdk.login();
        sdk.submitExtraData(new UserExtraData(3, "1001", "Hero", "12", 101, "S101"));
        // The pay answer starts as unpaid and nothing here changes it, so this payment prints code
        // 11.
        sdk.pay(new PayParams(600, "order-1", "60 gems", "1001", "Hero", 12, "101", "S101"));
        sdk.logout();
        sdk.exit();
        // Runs the tasks waiting on the main looper before the dialog check. Exit's dialog is
        // never confirmed, so it stays open.
        ShadowLooper.idleMainLooper();
        System.out.println("exit asks: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
