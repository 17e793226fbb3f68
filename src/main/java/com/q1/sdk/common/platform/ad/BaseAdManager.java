/*
 * Template for one ad SDK integration. Subclasses supply identity, setup and lifecycle hooks,
 * while purchase, login, register and user id have logging defaults under Q1Tag.Q1_AD. Advertiser
 * calls init, initChannel, the event methods, onResume and onPause.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;

/**
 * Base of the ad managers. mAction and mMessage hold the last init state, which initReport
 * reports.
 */
public abstract class BaseAdManager {

    protected String mMessage = "";
    protected String mAction = "";

    /**
     * These are package-private and abstract, so a concrete subclass must live in this package to
     * implement them.
     */
    abstract String adSDKId();

    abstract String adSDKName();

    abstract String adName();

    public abstract void init(Application application);

    public abstract void initChannel(Application application);

    public abstract void createRole(AdParams params);

    public abstract void roleLogin(AdParams params);

    public abstract void levelUp(AdParams params);

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void setPrivacyStatus(int status);

    /**
     * Returns the amount unchanged by default; a subclass may override it to adjust the amount it
     * reports.
     */
    protected double getPayNum(double payNum) {
        return payNum;
    }

    protected void initReport() {
        // Until a subclass sets them, both fields print as empty strings here.
        Q1LogUtils.d(Q1Tag.Q1_AD, "ad init report: name=" + adSDKName() + ", id=" + adSDKId()
                + ", action=" + mAction + ", message=" + mMessage);
    }

    /**
     * These defaults only log. A subclass that overrides them decides whether to call them too.
     */
    public void purchase(AdParams params) {
        Q1LogUtils.d(Q1Tag.Q1_AD, adSDKName() + " purchase reported: " + params.payNum);
    }

    public void login(AdParams params) {
        Q1LogUtils.d(Q1Tag.Q1_AD, adSDKName() + " login reported: " + params.loginResult);
    }

    public void register(AdParams params) {
        Q1LogUtils.d(Q1Tag.Q1_AD, adSDKName() + " register reported: " + params.registerResult);
    }

    public void setUserUniqueId(String userId) {
        Q1LogUtils.d(Q1Tag.Q1_AD, adSDKName() + " user id: " + userId);
    }
}
