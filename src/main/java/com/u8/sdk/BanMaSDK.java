/*
 * Bridges the U8SDK framework to JzUnionSDK. initSDK registers an activity callback that forwards
 * each lifecycle event to JzUnionSDK with U8SDK's current context, plus a logout listener, then
 * calls JzUnionSDK.onCreate and reports the outcome through U8SDK.onResult. login, pay and exit
 * call into JzUnionSDK and turn its listener callbacks back into U8SDK result codes or login JSON.
 * submitExtraData converts U8 role data into a RoleInfo and keeps the latest one, which exit then
 * reuses. Every call reads the context from U8SDK at the moment it runs.
 */
package com.u8.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.jiaozi.sdk.union.api.OnExitListener;
import com.jiaozi.sdk.union.api.OnLoginListener;
import com.jiaozi.sdk.union.api.OnLogoutListener;
import com.jiaozi.sdk.union.api.OnPayListener;
import com.jiaozi.sdk.union.api.PayInfo;
import com.jiaozi.sdk.union.api.RoleInfo;

import org.json.JSONObject;

public class BanMaSDK {
    private static BanMaSDK instance = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BanMaSDK getInstance(){
        if(instance == null) instance = new BanMaSDK();
        return instance;
    }

    /**
     * Set by submitExtraData. exit reuses this object, or an empty role if none was reported.
     */
    private RoleInfo lastRoleInfo;

    // 初始化函数
    public void initSDK(SDKParams data){
        try {
            // Each override calls the adapter's super method first, then hands the same event to
            // JzUnionSDK with the context U8SDK holds at that moment.
            U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onStart() {
                    super.onStart();
                    JzUnionSDK.onStart(U8SDK.getInstance().getContext());
                }

                @Override
                public void onResume() {
                    super.onResume();
                    JzUnionSDK.onResume(U8SDK.getInstance().getContext());
                }

                @Override
                public void onRestart() {
                    super.onRestart();
                    JzUnionSDK.onRestart(U8SDK.getInstance().getContext());
                }

                @Override
                public void onBackPressed() {
                    super.onBackPressed();
                    JzUnionSDK.onBackPressed(U8SDK.getInstance().getContext());
                }

                @Override
                public void onNewIntent(Intent intent) {
                    super.onNewIntent(intent);
                    JzUnionSDK.onNewIntent(U8SDK.getInstance().getContext(), intent);
                }

                @Override
                public void onPause() {
                    super.onPause();
                    JzUnionSDK.onPause(U8SDK.getInstance().getContext());
                }

                @Override
                public void onStop() {
                    super.onStop();
                    JzUnionSDK.onStop(U8SDK.getInstance().getContext());
                }

                @Override
                public void onDestroy() {
                    super.onDestroy();
                    JzUnionSDK.onDestroy(U8SDK.getInstance().getContext());
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);
                    JzUnionSDK.onActivityResult(U8SDK.getInstance().getContext(), requestCode, resultCode, data);
                }

                @Override
                public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                    // Unlike the other overrides, this one does not call super and only forwards
                    // the permission result.
                    JzUnionSDK.onRequestPermissionsResult(U8SDK.getInstance().getContext(), requestCode, permissions, grantResults);
                }
            });

            // A logout started from the JzUnionSDK side is passed to U8SDK.onLogout, so the game
            // handles it like any other U8 logout.
            JzUnionSDK.setOnSdkLogoutListener(new OnLogoutListener() {
                @Override
                public void onLogout(Bundle bundle) {
                    U8SDK.getInstance().onLogout();
                }
            });

            // Runs after the callback and listener are registered; an exception from any of these
            // steps goes to the catch and is reported with code 2 instead of 1.
            JzUnionSDK.onCreate(U8SDK.getInstance().getContext());
            // If U8SDK has no context, getClass throws here after onCreate has already run, and
            // init is reported as failed.
            Log.d("U8SDK", "init called in banma. curr activity:" + U8SDK.getInstance().getContext().getClass().getName());
            U8SDK.getInstance().onResult(1, "sdk init success");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("U8SDK", "sdk init failed with exception:" + e.getMessage());
            U8SDK.getInstance().onResult(2, "sdk init failed");
        }
    }

    // 登录函数
    public void login(){
        // The context is null-checked here only for the log message; JzUnionSDK.login still
        // receives whatever getContext returns.
        Log.d("U8SDK", "login called in banma. curr activity:" + (U8SDK.getInstance().getContext() == null ? "null" : U8SDK.getInstance().getContext().getClass().getName()));
        try {
            JzUnionSDK.login(U8SDK.getInstance().getContext(), new OnLoginListener() {
                @Override
                public void onLoginSuccess(Bundle bundle) {
                    // A missing bundle key yields null, and JSONObject.put leaves a null value
                    // out, so uid "123" and token "abc" give {"userId":"123","token":"abc"}.
                    String uid = bundle.getString("key_user_id");
                    String token = bundle.getString("key_token");
                    Log.d("U8SDK", "sdk login success. uid:" + uid);
                    try {
                        JSONObject data = new JSONObject();
                        data.put("userId", uid);
                        data.put("token", token);
                        U8SDK.getInstance().onLoginResult(data.toString());
                    }catch (Exception e){
                        // On a JSON error only the stack trace is printed, so neither
                        // onLoginResult nor a failure result reaches U8SDK.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoginFailed(String errorMsg) {
                    Log.e("U8SDK", "sdk login failed. " + errorMsg);
                    U8SDK.getInstance().onResult(5, "sdk login failed.");
                }
            });
        }catch (Exception e){
            // A synchronous exception from login is reported with the same code 5 that the failure
            // callback uses.
            e.printStackTrace();
            Log.e("U8SDK", "sdk login failed with exception. " + e.getMessage());
            U8SDK.getInstance().onResult(5, "sdk login failed.");
        }
    }

    // 退出操作函数
    public void logout(){
        // The U8 side learns of the logout through the listener registered in initSDK, not from
        // this method.
        JzUnionSDK.logout(U8SDK.getInstance().getContext());
    }

    // 上传角色信息
    public void submitExtraData(UserExtraData data){
        // Data type 1 is dropped entirely: nothing is reported and lastRoleInfo keeps its previous
        // value.
        if(data.getDataType() == 1) return;
        RoleInfo roleInfo = new RoleInfo();
        // Maps data type 2 to role type 1, 3 to 2 and 4 to 3; any other type leaves the role type
        // unset but is still stored and reported.
        switch (data.getDataType()){
            case 2:
                roleInfo.setType(1);
                break;
            case 3:
                roleInfo.setType(2);
                break;
            case 4:
                roleInfo.setType(3);
                break;
        }
        roleInfo.setRoleId(data.getRoleID());
        roleInfo.setRoleName(data.getRoleName());
        roleInfo.setRoleLevel(data.getRoleLevel());
        // The server ID is turned into text, so 12 becomes "12".
        roleInfo.setServerId("" + data.getServerID());
        roleInfo.setServerName(data.getServerName());
        // Stored before reporting, so exit reuses this role even if reportRoleInfo throws.
        lastRoleInfo = roleInfo;
        JzUnionSDK.reportRoleInfo(roleInfo);
    }

    // 退出函数
    public void exit(){
        if (lastRoleInfo == null) lastRoleInfo = new RoleInfo();
        // Changes the stored object in place; a later submitExtraData replaces it with a new
        // RoleInfo carrying its own type.
        lastRoleInfo.setType(5);
        JzUnionSDK.exitSdk(U8SDK.getInstance().getContext(), lastRoleInfo, new OnExitListener() {
            @Override
            public void onSdkExit() {
                U8SDK.getInstance().getContext().finish();
                // Ends the process right after finishing the activity, so nothing queued after the
                // exit callback runs.
                System.exit(0);
            }
        });
    }

    // 支付函数
    public void pay(PayParams data){
        try {
            PayInfo payInfo = new PayInfo();
            payInfo.setPrice(data.getPrice());
            // The buy count is always 1, and the price is passed through unchanged.
            payInfo.setBuyNum(1);
            payInfo.setOrderId(data.getOrderID());
            payInfo.setProductName(data.getProductName());
            payInfo.setRoleId(data.getRoleId());
            payInfo.setRoleName(data.getRoleName());
            payInfo.setRoleLevel(data.getRoleLevel() + "");
            payInfo.setServerId(data.getServerId());
            payInfo.setServerName(data.getServerName());
            // The order ID is sent both as the order ID and as the ext field.
            payInfo.setExt(data.getOrderID());
            JzUnionSDK.pay(U8SDK.getInstance().getContext(), payInfo, new OnPayListener() {
                @Override
                public void onPaySuccess(Bundle bundle) {
                    Log.d("U8SDK", "sdk pay success:");
                    U8SDK.getInstance().onResult(10, "sdk pay success");
                }

                @Override
                public void onPayFailed(String errorMsg) {
                    Log.e("U8SDK", "sdk pay failed." + errorMsg);
                    U8SDK.getInstance().onResult(11, "sdk pay failed");
                }

                @Override
                public void onPayCancel() {
                    Log.e("U8SDK", "sdk pay cancel.");
                    U8SDK.getInstance().onResult(33, "sdk pay cancel");
                }
            });
        }catch (Exception e){
            // An exception while building PayInfo or calling pay is reported with code 11, the
            // same code as the failure callback.
            e.printStackTrace();
            U8SDK.getInstance().onResult(11, "sdk pay failed");
        }
    }
}
