/*
 * Stand-in for the Q1 platform SDK's callback interface: what the SDK reports back to the game.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;

public interface Q1Callback {

    void onInit(int code, String msg);

    void onLoginCallback(LoginResult loginResult);

    void onSwitchAccountCallback();

    void onPaymentCallback(PaymentResult result);

    void onAuthCallback(AuthResult authResult);

    void onResult(int code, String result);
}
