/*
 * Stand-in for the Bytedance AppLog SDK's InitConfig: the settings that AppLog.init receives.
 */
package com.bytedance.applog;

public class InitConfig {

    final String mAid;
    final String mChannel;
    ILogger mLogger;
    /**
     * Setters other than setLogger only add text here for toString; in the real AppLog SDK they
     * change its behaviour.
     */
    private String mSettings = "";

    public InitConfig(String aid, String channel) {
        mAid = aid;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mSettings += " uriConfig=" + uriConfig;
    }

    public void setLogger(ILogger logger) {
        mLogger = logger;
    }

    public void setEnablePlay(boolean enable) {
        mSettings += " play=" + enable;
    }

    public void setAbEnable(boolean enable) {
        mSettings += " ab=" + enable;
    }

    public void setAutoStart(boolean autoStart) {
        mSettings += " autoStart=" + autoStart;
    }

    public void setMacEnable(boolean enable) {
        mSettings += " mac=" + enable;
    }

    public void setImeiEnable(boolean enable) {
        mSettings += " imei=" + enable;
    }

    @Override
    public String toString() {
        return "aid=" + mAid + " channel=" + mChannel + mSettings;
    }
}
