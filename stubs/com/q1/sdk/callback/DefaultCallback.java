/*
 * Stand-in for the Q1 platform SDK's DefaultCallback: Q1Callback with empty defaults.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;

public class DefaultCallback implements Q1Callback {

    @Override
    public void onInit(int code, String msg) {
    }

    @Override
    public void onLoginCallback(LoginResult loginResult) {
    }

    @Override
    public void onSwitchAccountCallback() {
    }

    @Override
    public void onPaymentCallback(PaymentResult result) {
    }

    @Override
    public void onAuthCallback(AuthResult authResult) {
    }

    @Override
    public void onResult(int code, String result) {
    }
}
