/*
 * Stand-in for the Q1 platform SDK's AuthResult: the outcome of a real-name check.
 */
package com.q1.sdk.entity;

public class AuthResult {

    private final int mResult;

    public AuthResult(int result) {
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }
}
