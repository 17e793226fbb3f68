/*
 * Stand-in for the Q1 platform SDK's LoginResult: 0 for success; isChannel tells a channel
 * build's login apart.
 */
package com.q1.sdk.entity;

public class LoginResult {

    private final int mResult;
    private final boolean mChannel;
    private final UserInfo mUserInfo;

    public LoginResult(int result, boolean channel, UserInfo userInfo) {
        mResult = result;
        mChannel = channel;
        mUserInfo = userInfo;
    }

    public int getResult() {
        return mResult;
    }

    public boolean isChannel() {
        return mChannel;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
