/*
 * Checks what Advertiser.init(app) and the later Advertiser events produce under Robolectric once
 * the Toutiao plug-in runs against the Bytedance classes under stubs. Each test reads its results
 * from three places: Android log lines captured by ShadowLog, the memory cache, and the init state
 * stored through Q1SpUtils. removeMeta deletes manifest meta-data before init to drive the failure
 * paths. AppLog and GameReportHelper only log, so an event counts as delivered when its text
 * appears under the AppLog tag.
 */
package com.q1.sdk.common.platform.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.DRALATIA.Activity.Q1SdkHelper;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.q1.common.util.ReflectUtils;
import com.q1.sdk.Advertiser;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Toutiao ad plug-in as the SDK's Advertiser starts and drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoAdManagerImplTest {

    /**
     * Preferences key whose stored init state isNeedReporterADInitState reads below. It has to
     * name the entry the plug-in writes, or the saved-state assertions would look at a different
     * entry.
     */
    private static final String REPORT_KEY = "q1_ad_toutiao_init_reporter";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // HumeSDK keeps its channel in a static field, so the "tt_42" set by
        // humeChannelBecomesRadid is put back to its starting value here before another test can
        // read it.
        HumeSDK.setChannel("");
    }

    private void removeMeta(String key) {
        // Removes the entry from the package info Robolectric serves for this app, so the next
        // init reads the manifest as if the key had never been declared.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove(key);
    }

    /**
     * A substring test over every line captured under the tag, false when there are none. The
     * expected "init aid=100000 channel=toutiao" therefore still matches AppLog's longer line,
     * which has the InitConfig settings appended after the channel.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fires one of each event the plug-in forwards, in a fixed order. The tests then look for the
     * matching AppLog lines after a good init, or for none after a failed one.
     */
    private static void driveEvents() {
        Advertiser advertiser = Advertiser.getInstance();
        advertiser.purchase(6);
        advertiser.login(true);
        advertiser.register(true);
        advertiser.setUserUniqueId("u1");
        advertiser.onResume();
        advertiser.onPause();
    }

    /**
     * With the manifest untouched, init must start AppLog with the expected aid and channel, cache
     * AppLog's SDK version and report Q1_THIRD_INIT_SUC. Then purchase(6) should appear as amount
     * 6, currency ¥ and count 1, and login(true) and register(true) should both arrive through
     * onEventRegister, as sdkLogin and sdkRegister.
     */
    @Test
    public void initWithAppIdStartsAppLogAndEventsReachIt() {
        Advertiser.getInstance().init(app);
        assertTrue(logged("AppLog", "init aid=100000 channel=toutiao"));
        assertEquals(AppLog.getSdkVersion(), Q1CacheUtils.getMemoryData(ToutiaoAdManagerImpl.M_KEY_TOUTIAO_VERSION));
        assertTrue(logged("Q1_AD", "action=" + ActionConstants.Q1_THIRD_INIT_SUC));
        driveEvents();
        assertTrue(logged("AppLog", "onEventPurchase 6 ¥ x1 success=true"));
        assertTrue(logged("AppLog", "onEventRegister sdkLogin success=true"));
        assertTrue(logged("AppLog", "onEventRegister sdkRegister success=true"));
        assertTrue(logged("AppLog", "setUserUniqueID u1"));
        assertTrue(logged("AppLog", "onResume"));
        assertTrue(logged("AppLog", "onPause"));
    }

    @Test
    public void initWithoutAppIdReportsAndStaysOff() {
        removeMeta("Q1_TOUTIAO_APPID");
        Advertiser.getInstance().init(app);
        assertTrue(logged("Q1_AD", "action=" + ActionConstants.Q1_THIRD_INIT_FAILED + ", message=未在AndroidManifest配置 Q1_TOUTIAO_APPID"));
        // Drops the init lines, so the emptiness check covers only what driveEvents logs: after a
        // failed init, none of the six events may reach AppLog.
        ShadowLog.reset();
        driveEvents();
        assertTrue(ShadowLog.getLogsForTag("AppLog").isEmpty());
    }

    @Test
    public void initStateIsNotReportedOrSavedWithoutPid() {
        // Without Q1_PID no init report is logged, and the stored state still says
        // Q1_THIRD_INIT_SUC needs reporting, so nothing was saved either.
        removeMeta("Q1_PID");
        Advertiser.getInstance().init(app);
        assertFalse(logged("Q1_AD", "ad init report"));
        assertTrue(Q1SpUtils.isNeedReporterADInitState(REPORT_KEY, ActionConstants.Q1_THIRD_INIT_SUC));
    }

    @Test
    public void initStateIsSavedAndReportedEachTimeWithPid() {
        Advertiser.getInstance().init(app);
        // After one init with a pid, the success state counts as saved.
        assertFalse(Q1SpUtils.isNeedReporterADInitState(REPORT_KEY, ActionConstants.Q1_THIRD_INIT_SUC));
        // The reset leaves only the second init's lines: the report is logged again even though
        // the state was already saved.
        ShadowLog.reset();
        Advertiser.getInstance().init(app);
        assertTrue(logged("Q1_AD", "ad init report"));
    }

    @Test
    public void humeChannelBecomesRadid() {
        // A channel that HumeSDK reads is expected to become the radid unchanged, with the rsid
        // left empty.
        HumeSDK.setChannel("tt_42");
        Advertiser.getInstance().init(app);
        assertEquals("tt_42", Q1SdkHelper.getRadid());
        assertEquals("", Q1SdkHelper.getRsid());
    }

    /**
     * ReflectUtils must find onEventRegister(String, boolean) when the boolean arrives boxed as
     * true. It must throw NoSuchMethodException for an Integer, for a null in the primitive's
     * place and for a missing argument.
     */
    @Test
    public void reflectMatchesBoxedArgumentsOnly() throws Exception {
        ReflectUtils.reflect(GameReportHelper.class).method("onEventRegister", "m", true);
        assertTrue(logged("AppLog", "onEventRegister m success=true"));
        String[] failures = {"wrong type", "null primitive", "missing"};
        Object[][] args = {{"m", 1}, {"m", null}, {"m"}};
        for (int i = 0; i < args.length; i++) {
            try {
                ReflectUtils.reflect(GameReportHelper.class).method("onEventRegister", args[i]);
                // AssertionError is not a NoSuchMethodException, so it escapes the catch and fails
                // the test, naming the case in failures[i] that wrongly found a method.
                throw new AssertionError(failures[i]);
            } catch (NoSuchMethodException expected) {
                // no method takes these arguments
            }
        }
    }
}
