/*
 * Stand-in for the Q1 platform SDK's UserInfo: the signed-in account and its U8 token. openInfo
 * is the third-party login's JSON ({"usertype":1} for Facebook, 2 for Google), "" for a guest.
 */
package com.q1.sdk.entity;

public class UserInfo {

    public static class U8Token {
        private final boolean mSuc;
        private final String mSdkUserID;
        private final String mSdkUsername;
        private final long mTimestamp;

        public U8Token(boolean suc, String sdkUserID, String sdkUsername, long timestamp) {
            mSuc = suc;
            mSdkUserID = sdkUserID;
            mSdkUsername = sdkUsername;
            mTimestamp = timestamp;
        }

        public boolean isSuc() {
            return mSuc;
        }

        public String getSdkUserID() {
            return mSdkUserID;
        }

        public String getSdkUsername() {
            return mSdkUsername;
        }

        public long getTimestamp() {
            return mTimestamp;
        }
    }

    private final String mUserId;
    private final String mUserName;
    private final String mSession;
    private final String mOpenInfo;
    private final U8Token mU8Token;

    public UserInfo(String userId, String userName, String session, String openInfo, U8Token u8Token) {
        mUserId = userId;
        mUserName = userName;
        mSession = session;
        mOpenInfo = openInfo;
        mU8Token = u8Token;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getSession() {
        return mSession;
    }

    public String getOpenInfo() {
        return mOpenInfo;
    }

    public U8Token getU8Token() {
        return mU8Token;
    }
}
