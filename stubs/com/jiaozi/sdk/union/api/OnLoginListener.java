/*
 * Stand-in for the Jiaozi union channel SDK's OnLoginListener: the outcome of a login.
 */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnLoginListener {
    void onLoginSuccess(Bundle bundle);

    void onLoginFailed(String errorMsg);
}
