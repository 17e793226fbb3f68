/*
 * Stand-in for the Q1 platform SDK's configuration: the device's advertising id (OAID).
 */
package com.q1.sdk.entity;

public class Q1Configuration {

    private final String mOaid;

    public Q1Configuration(String oaid) {
        mOaid = oaid;
    }

    public String getmOaid() {
        return mOaid;
    }
}
