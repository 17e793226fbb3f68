/*
 * Robolectric tests of MainActivity's game-facing methods and SDK callbacks. Each test gets a
 * fresh activity from start. The helpers read back Unity messages, log lines, views and receivers,
 * and sdkCallback exposes the activity's private Q1Callback so tests can play SDK results. After
 * every test, resetPlatform stops the timer and restores Q1PlatformSDK's static flags. Tests that
 * check output step by step call ShadowLog.reset between steps.
 */
package com.DRALATIA.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.YZService.cm.YZService;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.usecase.SdkInfoUseCase;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.UserInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's calls on MainActivity, started from the manifest's launcher intent; results are
 * read where the game gets them, from UnitySendMessage.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    /**
     * Kept so tests can drive lifecycle steps such as pause, resume and destroy on the same
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        app = RuntimeEnvironment.getApplication();
        // Registered so that Restart's bindService connects to a real YZService binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, YZService.class),
                Robolectric.setupService(YZService.class).onBind(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start, postCreate and resume, so the memory
        // timer and the battery receiver are live when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    @After
    public void resetPlatform() {
        // Stops this activity's memory timer, which would otherwise fire in later tests.
        ReflectionHelpers.callInstanceMethod(activity, "StopMemoryTimer");
        // Restores the non-channel mode and the pay result -1 that the tests assume at start.
        Q1PlatformSDK.setChannelSDK(false);
        Q1PlatformSDK.setPayResult(-1);
    }

    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        // Each UnitySendMessage line is kept without its prefix, in send order, such as
        // "_GameManager(Clone).OnLogout()".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith("UnitySendMessage ")) {
                messages.add(item.msg.substring("UnitySendMessage ".length()));
            }
        }
        return messages;
    }

    private static String lastUnity() {
        List<String> messages = unity();
        // Null means nothing was sent since the last log reset.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Substring match over every line under the tag since the last reset.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private Q1Callback sdkCallback() throws Exception {
        // Reads the private field by reflection; renaming mQ1Callback breaks every test that uses
        // this.
        Field field = MainActivity.class.getDeclaredField("mQ1Callback");
        field.setAccessible(true);
        return (Q1Callback) field.get(activity);
    }

    private int contentViews() {
        // Children of the content frame: the Unity player plus any splash views shown.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    private boolean batteryReceiverRegistered() {
        // True while any receiver matches a battery broadcast.
        return !shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty();
    }

    private static UserInfo user(String openInfo) {
        // Fixed user id u1, name name1 and session s1. The token's sdk1, sdkName1 and timestamp 5
        // reappear in the channel login JSON.
        return new UserInfo("u1", "name1", "s1", openInfo, new UserInfo.U8Token(true, "sdk1", "sdkName1", 5L));
    }

    @Test
    public void launchStartsSdkPluginBatteryAndSplash() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Must be this activity, since PluginFactory and Q1SdkHelper read it.
        assertEquals(activity, UnityPlayer.currentActivity);
        assertTrue(logged("AppLog", "init aid=100000"));
        assertTrue(logged("YZTag", "SimplePluginsUser Init"));
        assertTrue(batteryReceiverRegistered());
        assertEquals("Unity player and both splash views", 3, contentViews());
    }

    @Test
    public void splashHidesAndShowsAgain() {
        // A second hide and a second show must not remove or add views twice, so the counts stay
        // at 1 and 3.
        activity.onHideSplash();
        assertEquals(1, contentViews());
        activity.onHideSplash();
        activity.onShowSplash();
        activity.onShowSplash();
        assertEquals(3, contentViews());
    }

    @Test
    public void lifecycleReachesSdkAndStopsBatteryWhilePaused() {
        // Pausing unregisters the battery receiver and stops the memory timer; resuming registers
        // the receiver again.
        controller.pause();
        assertFalse(batteryReceiverRegistered());
        assertTrue(logged("AppLog", "onPause"));
        assertTrue(logged("YZTag", "StopMemoryTimer"));
        controller.resume();
        assertTrue(batteryReceiverRegistered());
        // The intent's action appearing in the SDK log shows that onNewIntent was forwarded.
        controller.newIntent(new Intent("game.intent"));
        assertTrue(logged(Q1PlatformSDK.TAG, "game.intent"));
        controller.pause().stop().destroy();
        assertTrue(logged(Q1PlatformSDK.TAG, "onStop"));
        assertTrue(logged(Q1PlatformSDK.TAG, "onDestroy"));
    }

    @Test
    public void memoryWarningCarriesFreeFraction() throws Exception {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Free memory is set to a tenth of the total, so the warning carries the free fraction
        // 0.1.
        info.availMem = activity.getTotalMemory() / 10;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // The first check runs 10 s after resume, on the timer's thread.
        for (int i = 0; i < 150 && unity().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("_GameManager(Clone).ReceivedMemoryWarning(0.1)", lastUnity());
    }

    @Test
    public void guestLoginSendsSessionAndUser() {
        // A guest login sends one message whose argument ends with the activity's uuid;
        // Q1Login(false) sends a second.
        activity.login();
        String message = lastUnity();
        assertTrue(message, message.startsWith("PluginPlatform.SDKLoginCallback("));
        assertTrue(message, message.endsWith("|" + activity.uuid() + ")"));
        activity.Q1Login(false);
        assertEquals(2, unity().size());
    }

    @Test
    public void loginTypeFollowsOpenInfoAndFailureCancels() throws Exception {
        Q1Callback callback = sdkCallback();
        // Parallel tables: usertype 1 maps to Facebook, 2 to Google, and any other value or empty
        // open info to Guest.
        String[] openInfos = {"{\"usertype\":1}", "{\"usertype\":2}", "{\"usertype\":7}", ""};
        String[] types = {"Facebook", "Google", "Guest", "Guest"};
        for (int i = 0; i < openInfos.length; i++) {
            // Code 0 in a non-channel result sends session|userId, here s1|u1. The login type then
            // travels with each plug-in AppendEvent.
            callback.onLoginCallback(new LoginResult(0, false, user(openInfos[i])));
            assertEquals("PluginPlatform.SDKLoginCallback(s1|u1)", lastUnity());
            activity.AppendEvent((byte) 1, "level", new String[]{"3"});
            assertTrue(types[i], logged("YZTag", "name:level params:[3] loginType:" + types[i]));
            // Cleared so the next round's log and message checks see only its own output.
            ShadowLog.reset();
        }
        // Malformed open info JSON sends no message at all.
        callback.onLoginCallback(new LoginResult(0, false, user("{bad")));
        assertEquals("a bad open info sends nothing", null, lastUnity());
        // Code 1 in a non-channel result sends cancel|0.
        callback.onLoginCallback(new LoginResult(1, false, null));
        assertEquals("PluginPlatform.SDKLoginCallback(cancel|0)", lastUnity());
    }

    @Test
    public void channelLoginSendsJsonAndFailureToasts() throws Exception {
        Q1Callback callback = sdkCallback();
        // With LoginResult's flag true, code 0 sends the user and token as JSON, with channelID 0
        // and the token's timestamp 5.
        callback.onLoginCallback(new LoginResult(0, true, user("")));
        assertEquals("_GameManager(Clone).OnLoginSuc({\"isSuc\":true,\"isSwitchAccount\":false,\"userID\":\"u1\","
                + "\"sdkUserID\":\"sdk1\",\"username\":\"name1\",\"sdkUsername\":\"sdkName1\",\"token\":\"s1\","
                + "\"channelID\":\"0\",\"timestamp\":5})", lastUnity());
        // A failed login here sends isSuc false and shows the failure toast.
        callback.onLoginCallback(new LoginResult(1, true,
                new UserInfo("u1", "n", "s", "", new UserInfo.U8Token(false, "", "", 0L))));
        assertEquals("_GameManager(Clone).OnLoginSuc({\"isSuc\":false,\"isSwitchAccount\":false})", lastUnity());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAndSwitchSendOnLogout() {
        // Logout, Q1LogOut and switchLogin each send OnLogout, hence three messages.
        activity.logout();
        activity.Q1LogOut();
        activity.switchLogin();
        assertEquals(3, unity().size());
        assertEquals("_GameManager(Clone).OnLogout()", lastUnity());
    }

    @Test
    public void payAnswersUnpaidUnlessPaid() {
        // The callback text reads result_state, product, xcount, price, server id. The default pay
        // result -1 gives unpaid, as in p1 x2 6 server 101.
        activity.pay("{\"productId\":\"p1\",\"productName\":\"Gems\",\"productDesc\":\"d\",\"price\":\"6\",\"buyNum\":2,"
                + "\"coinNum\":60,\"serverId\":\"101\",\"serverName\":\"S1\",\"roleId\":\"r1\",\"roleName\":\"R\","
                + "\"roleLevel\":3,\"payNotifyUrl\":\"\",\"vip\":\"0\",\"extension\":\"e\"}");
        assertEquals("PluginPlatform.Q1ZFCallback(-1_unpaid p1 x2 6 server 101)", lastUnity());
        // Fields after productName are absent, so buyNum stays 0, price null and server 0.
        activity.pay("{\"productId\":\"p2\",\"productName\":\"Gems\"}");
        assertEquals("parsing stops at the missing field",
                "PluginPlatform.Q1ZFCallback(-1_unpaid p2 x0 null server 0)", lastUnity());
        Q1PlatformSDK.setPayResult(0);
        // The server id 7 set here is the one Q1Pay reports. Q1Pay(1, 30, "p3", 4, ...) gives
        // price 30 and count 4, and pay result 0 gives paid.
        activity.SetExtraProptrey(7, "");
        activity.Q1Pay(1, 30, "p3", 4, "r1", "S1", "R");
        assertEquals("PluginPlatform.Q1ZFCallback(0_paid p3 x4 30 server 7)", lastUnity());
    }

    @Test
    public void initResultReachesGameOnlyInChannelBuilds() throws Exception {
        Q1Callback callback = sdkCallback();
        // Outside a channel build the init result is dropped. Inside one, success sends OnInitSuc
        // and failure shows a toast.
        callback.onInit(MainActivity.CODE_INIT_SUCCESS, "ok");
        assertTrue(unity().isEmpty());
        Q1PlatformSDK.setChannelSDK(true);
        callback.onInit(MainActivity.CODE_INIT_SUCCESS, "ok");
        assertEquals("_GameManager(Clone).OnInitSuc()", lastUnity());
        callback.onInit(MainActivity.CODE_INIT_FAIL, "no");
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkResultsSetAdIdsCaptureAndRealNameAge() throws Exception {
        Q1Callback callback = sdkCallback();
        // Code 55 outside a channel build produces no message.
        callback.onResult(55, "x");
        assertTrue("ignored outside channel builds", unity().isEmpty());
        Q1PlatformSDK.setChannelSDK(true);
        callback.onResult(1000, "{\"radid\":\"1\",\"rsid\":\"2\"}");
        callback.onResult(1000, "{\"radid\":\"9\"}");
        // After the first two payloads the radid still reads empty; the third payload, with tt_5
        // and 6, sets both ids.
        assertEquals("", activity.Q1Radid());
        callback.onResult(1000, "{\"radid\":\"tt_5\",\"rsid\":\"6\"}");
        assertEquals("tt_5", activity.Q1Radid());
        assertEquals("6", activity.Q1Rsid());
        // The capture result's text is passed unchanged to the game.
        callback.onResult(MainActivity.CODE_CAPTURE_IMG, "shot");
        assertEquals("PluginPlatform.StartPlatformCapturer(shot)", lastUnity());
        // Pairs of CODE_ADDICTION_ANTI_RESULT input and expected status|age: 20 and 18 give status
        // 1, 15 gives 2, 0 gives 0|0 and -1 gives 3|0.
        String[][] ages = {{"0", "0|0"}, {"-1", "3|0"}, {"20", "1|20"}, {"18", "1|18"}, {"15", "2|15"}};
        for (String[] age : ages) {
            callback.onResult(MainActivity.CODE_ADDICTION_ANTI_RESULT, age[0]);
            assertEquals("PluginPlatform.AddRealNameAuth(" + age[1] + ")", lastUnity());
        }
        // Registration success with 30 reports status 1 and age 30.
        callback.onResult(MainActivity.CODE_REAL_NAME_REG_SUC, "30");
        assertEquals("PluginPlatform.AddRealNameAuth(1|30)", lastUnity());
    }

    @Test
    public void eventReportsReachSdk() {
        // The role JSON becomes one trackUserEvent log line. The create time " 1700 " is trimmed
        // to 1700, and the blank level-up time becomes 0.
        activity.submitExtraData("{\"roleID\":\"r1\",\"roleName\":\"R\",\"roleLevel\":\"12\",\"serverID\":101,"
                + "\"serverName\":\"S1\",\"dataType\":2,\"moneyNum\":100,\"roleCreateTime\":\" 1700 \",\"roleLevelUpTime\":\" \"}");
        assertTrue(logged(Q1PlatformSDK.TAG, "trackUserEvent roleId=r1, roleName=R, roleLevel=12, serverId=101, serverName=S1, "
                + "extra=dataType =2 moneyNum =100, roleCreateTime=1700, roleLevelTime=0"));
        // roleLevel "5" still reads 0, because the missing roleName ends parsing first.
        activity.submitExtraData("{\"roleID\":\"r2\",\"roleLevel\":\"5\"}");
        assertTrue("parsing stops at the missing field", logged(Q1PlatformSDK.TAG, "roleId=r2, roleName=null, roleLevel=0"));
        // MainActivity reorders its arguments into Q1SdkHelper's parameter order: (1, 2, tag, 3,
        // g1, R, log, info) arrives as [1, info, g1, 2, tag, 3, R, log].
        activity.Q1UserEventReported(1, 2, "tag", 3, "g1", "R", "log", "info");
        assertTrue(logged(Q1PlatformSDK.TAG, "track userEvent [1, info, g1, 2, tag, 3, R, log]"));
        activity.Q1StartEventReported("boot", "g1");
        assertTrue(logged(Q1PlatformSDK.TAG, "track start [boot, g1]"));
        // Likewise (9, 8, R, 101, S1) arrives as levelUp [9, S1, 8, R, 101], while start and
        // payBegin keep their order.
        activity.Q1SDKUpLevelInfo(9, 8, "R", 101, "S1");
        assertTrue(logged(Q1PlatformSDK.TAG, "track levelUp [9, S1, 8, R, 101]"));
        activity.Q1ReportPayment(6, "o1", "CNY", "p1", "c1", 1, "t", "a", "d", "os");
        assertTrue(logged(Q1PlatformSDK.TAG, "track payBegin [6, o1, CNY, p1, c1, 1, t, a, d, os]"));
    }

    @Test
    public void purchaseReachesToutiao() {
        // The amount reaches the ad manager, which logs one successful purchase of 6.
        activity.setPurchase(6);
        assertTrue(logged("AppLog", "onEventPurchase 6 ¥ x1 success=true"));
    }

    @Test
    public void deviceFacts() {
        assertTrue(activity.getTotalMemory() > 0);
        assertTrue(activity.GetDiskByte() >= 0);
        // No colon, so the address must be IPv4.
        assertFalse(activity.GetIpAddress().contains(":"));
        assertEquals(android.os.Build.SERIAL, activity.GetSerial());
        assertNotEquals("", activity.getMac());
        assertFalse(activity.hasNotchInScreen(0));
        // Q1_PID is stored as an integer: Utils reads it with type 1 and Q1MetaUtils reads any
        // type, and both give 1000.
        assertEquals("1000", activity.getMetaValue("Q1_PID", 1));
        assertEquals("1000", activity.Q1PID());
        assertEquals("", activity.getMetaValue("missing", 0));
        assertTrue(activity.hasPermission(Manifest.permission.INTERNET));
        assertEquals("", activity.oaid());
        assertEquals(activity.uuid(), activity.uuid());
        // Reads -2 until a battery broadcast arrives; level 57 of scale 100 then gives 0.57.
        assertEquals(-2f, activity.getBatteryLevel(), 0f);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Delivers the sticky broadcast to the registered receiver.
        ShadowLooper.idleMainLooper();
        assertEquals(0.57f, activity.getBatteryLevel(), 1e-6f);
    }

    @Test
    public void screenBrightnessRoundTrips() {
        activity.setScreenBrightness(80);
        assertEquals(80, activity.getScreenBrightness());
    }

    @Test
    public void galleryScanWaitsForStoragePermission() throws Exception {
        File image = File.createTempFile("shot", ".png");
        // Without storage permission the scan is held back, and nothing is broadcast.
        MainActivity.addImageToGallery(image.getPath());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A granted result for WRITE_EXTERNAL_STORAGE releases the held scan for the same file
        // path.
        activity.onRequestPermissionsResult(0x51, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(image.getPath(), scan.getData().getPath());
    }

    @Test
    public void recordPermissionIsRequested() {
        // A static call that asks the current activity for RECORD_AUDIO.
        MainActivity.RecordPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void clipboardGetsText() throws Exception {
        // The test runs on the main thread, so runOnUiThread runs the copy at once.
        activity.copyTextToClipboard("invite-42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void webAndSdkScreensOpen() {
        activity.ShowWebByURL("https://game.example/news");
        // Idling runs any posted work before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://game.example/news", view.getDataString());
        // The two person-info lists open privacy views 4 and 5, and the account center opens the
        // user center.
        activity.getPersonInfoList();
        activity.getPersonInfoListShare();
        activity.showAccountCenter();
        assertTrue(logged(Q1PlatformSDK.TAG, "showPrivacyPolicyView 4"));
        assertTrue(logged(Q1PlatformSDK.TAG, "showPrivacyPolicyView 5"));
        assertTrue(logged(Q1PlatformSDK.TAG, "showUserCenter"));
    }

    @Test
    public void crashReportingCallsDoNotThrow() {
        // These calls only have to return; the exception text is logged under YZTag.
        activity.SetCrashAppVersion("1.2.3");
        activity.SetCrashUserId("u1");
        activity.SendExcptionToBugly("boom");
        assertTrue(logged("YZTag", "SendExcptionToBugly Error:boom"));
    }

    @Test
    public void restartStartsLauncherAgain() {
        // Restart finishes the activity. The new launch is read only after pause and stop, by
        // which point exactly one service connection has been unbound by the binder.
        activity.Restart(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.pause().stop();
        Intent restarted = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
        assertTrue(shadowOf(app).getUnboundServiceConnections().size() == 1);
    }

    @Test
    public void regionSetsEnvironmentThatSdkReports() {
        // Pairs of region and expected environment: 3, 5 and -1 pass through, 7 becomes 2 and 10
        // becomes 0. The environment is the number before the first hyphen of getVersionAndEnv.
        int[][] regions = {{3, 3}, {5, 5}, {7, 2}, {10, 0}, {-1, -1}};
        for (int[] region : regions) {
            activity.setRegion(region[0]);
            assertEquals(region[1] + "-3.16.1.2502", new SdkInfoUseCase().getVersionAndEnv());
        }
    }

    @Test
    public void realNameAndSupportQueries() {
        // OpenIdAuth switches isIdAuth both ways; the remaining answers are fixed values.
        activity.OpenIdAuth(true);
        assertTrue(activity.isIdAuth());
        activity.OpenIdAuth(false);
        assertFalse(activity.isIdAuth());
        assertFalse(activity.RealNameRegister());
        assertEquals(1, activity.GetIdAuth());
        assertTrue(activity.isSupportAccountCenter());
        assertTrue(activity.isSupportExit());
        assertTrue(activity.isSupportLogout());
        assertFalse(activity.isSDKShowSplash());
    }

    @Test
    public void exitFinishesGame() {
        activity.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smallCalls() {
        // The share key and secret are empty; nativeLog writes under U8_LOG_UNITY, and Q1Init logs
        // its flag.
        assertEquals("", activity.WXSharedKey());
        assertEquals("", activity.WXSharedSecret());
        activity.nativeLog("hello");
        assertTrue(logged("U8_LOG_UNITY", "hello"));
        activity.Q1Init(true);
        assertTrue(logged("YZTag", "Q1Init isIntranet:true"));
    }
}
