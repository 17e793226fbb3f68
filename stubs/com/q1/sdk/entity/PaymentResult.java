/*
 * Stand-in for the Q1 platform SDK's PaymentResult: 0 for paid, anything else for not paid.
 */
package com.q1.sdk.entity;

public class PaymentResult {

    private final int mResult;
    private final String mMessage;

    public PaymentResult(int result, String message) {
        mResult = result;
        mMessage = message;
    }

    public int getResult() {
        return mResult;
    }

    public String getMessage() {
        return mMessage;
    }
}
