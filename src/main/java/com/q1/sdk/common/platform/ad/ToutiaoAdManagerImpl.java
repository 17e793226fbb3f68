/*
 * Connects the SDK's ad-tracking contract to the ByteDance AppLog and conversion SDKs. init checks
 * that the SDK is present and reads the app id from manifest metadata. It then configures and
 * starts AppLog, finds the GameReportHelper class and only at the end sets mInit. Every init
 * outcome, success or failure, is recorded through trackTouTiaoSdkInit. Each of purchase, login,
 * register, setUserUniqueId, onResume and onPause returns at once, without calling super, until
 * mInit is true, so init must succeed before any event is sent. Reflective call failures go to the
 * exception listener rather than being thrown.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.ReflectUtils;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;

public class ToutiaoAdManagerImpl extends BaseAdManager {

    public static final String TAG = "Q1SDK-Toutiao";
    /**
     * Memory-cache key under which init stores the AppLog SDK version; the trailing space is part
     * of the key, so readers must use this constant.
     */
    public static final String M_KEY_TOUTIAO_VERSION = "TOUTIAO_VERSION ";
    /**
     * Set true only on the last successful step of init; every event method checks it first.
     */
    private boolean mInit = false;
    /**
     * Null until init resolves it; used as the reflective target for purchase, login and register
     * reports.
     */
    private Class<?> mGameReportHelper;
    /**
     * Kept from init so onResume and onPause can pass it to AppLog.
     */
    private Application mApplication;
    private static final String GameReportHelperName = "com.bytedance.applog.game.GameReportHelper";
    private static final String LegacyGameReportHelperName = "com.bytedance.applog.GameReportHelper";

    @Override
    String adSDKId() {
        return Q1MetaUtils.toutiaoAppId();
    }

    @Override
    String adSDKName() {
        return ActionConstants.Q1_NAME_TOUTIAO;
    }

    @Override
    String adName() {
        return "";
    }

    @Override
    public void init(Application application) {
        mApplication = application;
        String toutiaoAppId = Q1MetaUtils.toutiaoAppId();

        try {
            // Probes for the SDK; if it is absent the exception, or a linkage Error, lands in the
            // catch below, which also handles Error.
            Class.forName("com.bytedance.applog.InitConfig");
            // A missing app id records a failed init and returns with mInit still false.
            if (TextUtils.isEmpty(toutiaoAppId)) {
                mMessage = "未在AndroidManifest配置 Q1_TOUTIAO_APPID";
                mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
                trackTouTiaoSdkInit();
                Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
                return;
            }
            Q1LogUtils.d(Q1Tag.Q1_AD, "initTouTiao aid:" + toutiaoAppId);
            InitConfig config = new InitConfig(toutiaoAppId, "toutiao");

            config.setUriConfig(0);
            config.setLogger(new ILogger() {
                @Override
                public void log(String msg, Throwable throwable) {
                    Q1LogUtils.d(Q1Tag.Q1_AD, "[AppLog]->" + msg + ", " + throwable);
                }
            });
            //设置开启视频进度播放上报
            config.setEnablePlay(true);

            //是否开启a/b test功能(动态获取参数功能)，包括动态获取不同的配置与动态获取ab
            config.setAbEnable(true);

            //开启自动采集
            config.setAutoStart(true);

            //不获取mac地址
            config.setMacEnable(false);
            // IMEI collection is disabled as well.
            config.setImeiEnable(false);

            // BDConvert receives the AppLog instance before AppLog.init runs with the config.
            BDConvert.getInstance().init(application , AppLog.getInstance());
            AppLog.init(application, config);
            Q1CacheUtils.setMemoryData(M_KEY_TOUTIAO_VERSION, AppLog.getSdkVersion());
            // Throws if neither helper class exists, so mInit stays false even though AppLog has
            // already been initialised.
            mGameReportHelper = initGameReportHelper();
            mInit = true;
            mAction = ActionConstants.Q1_THIRD_INIT_SUC;
            trackTouTiaoSdkInit();
            // mMessage was set by initGameReportHelper on this path.
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        } catch (Exception | Error e) {
            mInit = false;
            mAction = ActionConstants.Q1_THIRD_INIT_FAILED;
            mMessage = "头条[toutiao SDK] 没有集成, " + e.getMessage();
            Log.i("Q1SDK_TOUTIAO_AD" , mMessage);
            trackTouTiaoSdkInit();
            Q1LogUtils.d(Q1Tag.Q1_AD, mMessage);
        }
    }

    @Override
    public void initChannel(Application application) {
        try {
            // Probes for HumeSDK so that a missing library ends in the warning below instead of a
            // crash.
            Class.forName("com.bytedance.hume.readapk.HumeSDK");
            String channel = HumeSDK.getChannel(application);
            String version = HumeSDK.getVersion();
            Q1LogUtils.d(Q1Tag.Q1_AD, "getHumeSdkChannelInfo ,radid-->" + channel + ",version-->" + version);
            // Stores the channel as radid with an empty rsid.
            CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(channel, "");
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_AD, "Report Toutiao ChannelId fail. exception msg:" + e.getMessage());
        }
    }

    private void trackTouTiaoSdkInit() {
        // Skips the report only when both checks pass; otherwise it saves the action as the latest
        // reported state and reports it.
        if (Q1SpUtils.isNeedReporterADInitState("q1_ad_toutiao_init_reporter", mAction) && Q1Utils.checkIdIsNull()) {
            return;
        }
        Q1SpUtils.saveReporterAdInitState("q1_ad_toutiao_init_reporter", mAction);
        initReport();
    }

    @Override
    public void createRole(AdParams params) {
    }

    @Override
    public void roleLogin(AdParams params) {
    }

    @Override
    public void levelUp(AdParams params) {
    }

    @Override
    public void purchase(AdParams params) {
        if(!mInit){
            return;
        }

        // Only non-negative results are sent, and the int cast truncates, so 6.9 is reported as 6.
        double payNum = getPayNum(params.payNum);
        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao setPurchase： " + params.payNum + ",random Purchase:" + payNum);
        if(payNum >= 0) {
            Q1LogUtils.d(Q1Tag.Q1_AD, "setPurchase 满足上报条件： " + params.payNum + ",random Purchase:" + payNum);
            try {
                // Arguments are positional for onEventPurchase: count 1, currency "¥" and success
                // true, with the truncated amount last.
                ReflectUtils.reflect(mGameReportHelper).method("onEventPurchase", "", "", "", 1, "", "¥", true, (int)payNum);
            } catch (Exception e) {
                Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao,  "GameReportHelper.onEventPurchase(): " + e.toString());

            }
        }

        // Runs even when nothing was reported here, but never when uninitialised.
        super.purchase(params);

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        if(!mInit){
            return;
        }

        AppLog.onResume(mApplication);
    }

    @Override
    public void onPause() {
        if(!mInit){
            return;
        }

        AppLog.onPause(mApplication);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setPrivacyStatus(int status) {

    }

    @Override
    public void setUserUniqueId(String userId) {
        if(!mInit){
            return;
        }

        try {
            // Failures are forwarded to the exception listener, and the base call still runs.
            AppLog.setUserUniqueID(userId);
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "AppLog.setUserUniqueID(): " + e.toString());

        }

        super.setUserUniqueId(userId);
    }

    @Override
    public void login(AdParams params) {
        if(!mInit){
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao login");

        try {
            // A login is reported through onEventRegister with method "sdkLogin" and the login
            // result.
            ReflectUtils.reflect(mGameReportHelper).method("onEventRegister", "sdkLogin", params.loginResult);

        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventRegister(sdkLogin): " + e.toString());

        }

        super.login(params);
    }

    @Override
    public void register(AdParams params) {
        if(!mInit){
            return;
        }

        Q1LogUtils.d(Q1Tag.Q1_AD, "toutiao register");

        try {
            // Same call as login, but with "sdkRegister" and the register result.
            ReflectUtils.reflect(mGameReportHelper).method("onEventRegister", "sdkRegister", params.registerResult);

        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.AdModule.Toutiao, "GameReportHelper.onEventRegister(sdkRegister): " + e.toString());

        }

        super.register(params);
    }

    /**
     * Tries the newer package path first, then the legacy one. If neither class exists, the
     * ClassNotFoundException reaches init's catch and mInit stays false.
     */
    private Class<?> initGameReportHelper() throws ClassNotFoundException {
        Class<?> aClass;
        try {
            // A missing newer class is caught as Exception, so the legacy name is tried next.
            aClass = Class.forName(GameReportHelperName);
            mMessage = "头条初始化成功, " + AppLog.getSdkVersion();
        } catch (Exception e) {
            aClass = Class.forName(LegacyGameReportHelperName);
            // The legacy path records a fixed version text in place of the SDK's reported version.
            mMessage = "头条初始化成功, 5.4.0 ";
        }
        return aClass;
    }

}
