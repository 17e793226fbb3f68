/*
 * Drives the BanMaSDK channel adapter as the U8 framework would, with JzUnionSDK from stubs
 * answering in place of the channel. setUp gives U8SDK a fresh activity and a listener that
 * appends every answer to results, so a test reads codes, login JSON and "logout" in arrival
 * order. What the adapter hands to JzUnionSDK is read back from that class's log lines. Clearing
 * U8SDK's context is how the tests reach the failure codes.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel adapter as the U8 framework calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class BanMaSDKTest {

    /**
     * onResult codes are stored as strings, so a run of answers compares as text, such as "[1,
     * 2]".
     */
    private final List<String> results = new ArrayList<>();
    private final BanMaSDK sdk = BanMaSDK.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the adapter has a live
        // activity to pass on and to show dialogs on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().setContext(activity);
        U8SDK.getInstance().setListener(new U8SDK.Listener() {
            @Override
            public void onResult(int code, String msg) {
                results.add("" + code);
            }

            @Override
            public void onLoginResult(String result) {
                results.add(result);
            }

            @Override
            public void onLogout() {
                results.add("logout");
            }
        });
    }

    @After
    public void tearDown() {
        // JzUnionSDK keeps its pay answer in a static field. payResultCodes changes it, so it goes
        // back to PAY_FAILED, the starting answer.
        JzUnionSDK.setPayAnswer(JzUnionSDK.PAY_FAILED);
    }

    /**
     * Returns the text after the first space of the newest reportRoleInfo or exitSdk line, that
     * is, the RoleInfo as printed: "reportRoleInfo {type=1, roleId=r1}" yields "{type=1,
     * roleId=r1}". Returns null when neither has been logged since the last reset.
     */
    private static String lastRole() {
        String role = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(JzUnionSDK.TAG)) {
            if (item.msg.startsWith("reportRoleInfo ") || item.msg.startsWith("exitSdk ")) {
                role = item.msg.substring(item.msg.indexOf(' ') + 1);
            }
        }
        return role;
    }

    private void submit(int type) {
        // Only the U8 type varies; the role fields are fixed and reappear in the strings expected
        // from lastRole.
        sdk.submitExtraData(new UserExtraData(type, "r1", "Hero", "12", 101, "S1"));
    }

    /**
     * Init with a context answers code 1. Afterwards, U8SDK's resume and permission callbacks must
     * reach JzUnionSDK as its last two log lines, in that order. With the context cleared, init
     * answers code 2.
     */
    @Test
    public void initForwardsLifecycleOrFails() {
        sdk.initSDK(new SDKParams());
        assertEquals("[1]", results.toString());
        U8SDK.getInstance().onResume();
        U8SDK.getInstance().onRequestPermissionResult(3, new String[0], new int[0]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(JzUnionSDK.TAG);
        assertEquals("onResume", logs.get(logs.size() - 2).msg);
        assertEquals("onRequestPermissionsResult 3", logs.get(logs.size() - 1).msg);
        U8SDK.getInstance().setContext(null);
        sdk.initSDK(new SDKParams());
        assertEquals("[1, 2]", results.toString());
    }

    /**
     * Login answers a JSON string whose userId is the stored guest id and whose token is
     * non-empty. Without a context the answer is code 5, at index 1 because the JSON came first.
     */
    @Test
    public void loginSendsUserAndTokenOrFails() throws Exception {
        sdk.login();
        JSONObject login = new JSONObject(results.get(0));
        assertTrue(login.getString("userId").startsWith("guest_"));
        assertFalse(login.getString("token").isEmpty());
        U8SDK.getInstance().setContext(null);
        sdk.login();
        assertEquals("5", results.get(1));
    }

    @Test
    public void logoutReachesU8ThroughListener() {
        // JzUnionSDK passes logout on only to a listener set through setOnSdkLogoutListener, and
        // initSDK runs first here. The expected list holds init's 1, then the listener's logout.
        sdk.initSDK(new SDKParams());
        sdk.logout();
        assertEquals("[1, logout]", results.toString());
    }

    @Test
    public void roleTypesMapAndTypeOneIsSkipped() {
        // Pairs of U8 type and expected role type: U8 types 2, 3 and 4 become 1, 2 and 3, so
        // submit(3) logs "{type=2, ...}".
        int[][] types = {{2, 1}, {3, 2}, {4, 3}};
        for (int[] type : types) {
            submit(type[0]);
            assertEquals("{type=" + type[1] + ", roleId=r1, roleName=Hero, roleLevel=12, serverId=101, serverName=S1}", lastRole());
        }
        // Type 6 is reported with no type field at all.
        submit(6);
        assertEquals("{roleId=r1, roleName=Hero, roleLevel=12, serverId=101, serverName=S1}", lastRole());
        // After the reset, a type 1 submission must log nothing, which leaves lastRole null.
        ShadowLog.reset();
        submit(1);
        assertEquals(null, lastRole());
    }

    @Test
    public void exitSendsLastRoleAsTypeFiveAndAsks() {
        // Type 1 is not reported, so the role from submit(3) stays the last one, and exit sends it
        // with type 5. The dialog is never answered, and JzUnionSDK calls onSdkExit only from its
        // Exit button, so the activity must not be finishing.
        submit(3);
        submit(1);
        sdk.exit();
        assertTrue(lastRole().startsWith("{type=5, roleId=r1"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse("finishes only on confirmation", activity.isFinishing());
    }

    @Test
    public void exitBeforeAnyRoleStillAsks() {
        // lastRoleInfo may still hold a role from an earlier test. With it cleared, exit sends a
        // role carrying only type 5 and still asks.
        ReflectionHelpers.setField(sdk, "lastRoleInfo", null);
        sdk.exit();
        assertEquals("{type=5}", lastRole());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void payResultCodes() {
        PayParams order = new PayParams(600, "o1", "Gems", "r1", "Hero", 12, "101", "S1");
        // Expected answers in order: the default unpaid answer gives 11, success gives 10 and
        // cancel gives 33. The null order is sent while the answer is still cancel, yet it gives
        // 11, so that answer cannot come from the cancel path.
        sdk.pay(order);
        JzUnionSDK.setPayAnswer(JzUnionSDK.PAY_SUCCESS);
        sdk.pay(order);
        JzUnionSDK.setPayAnswer(JzUnionSDK.PAY_CANCEL);
        sdk.pay(order);
        sdk.pay(null);
        assertEquals("[11, 10, 33, 11]", results.toString());
    }
}
