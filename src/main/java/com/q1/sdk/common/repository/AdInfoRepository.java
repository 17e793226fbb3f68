/*
 * Plain holder of the two ad ids; setRadidAndRsid replaces both at once, and CacheFactory shares
 * one instance across the process.
 */
package com.q1.sdk.common.repository;

/**
 * The ad channel ids: radid and rsid, both "" until set.
 */
public class AdInfoRepository {

    private String mRadid = "";
    private String mRsid = "";

    public void setRadidAndRsid(String radid, String rsid) {
        mRadid = radid;
        mRsid = rsid;
    }

    public String getRadid() {
        return mRadid;
    }

    public String getRsid() {
        return mRsid;
    }
}
