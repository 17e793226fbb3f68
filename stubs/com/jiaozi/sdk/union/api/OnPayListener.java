/*
 * Stand-in for the Jiaozi union channel SDK's OnPayListener: the outcome of a payment.
 */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnPayListener {
    void onPaySuccess(Bundle bundle);

    void onPayFailed(String errorMsg);

    void onPayCancel();
}
