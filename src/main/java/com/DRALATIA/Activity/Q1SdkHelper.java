/*
 * Ad ids and the environment go through CacheFactory's shared repositories, so a value set here is
 * what any AdInfoRepository or GameConfigRepository reader in the process sees. Permission checks
 * read UnityPlayer.currentActivity, so the game activity must be current first. The pid read goes
 * through Advertiser's application and gives "" until Advertiser is initialised. All other methods
 * pass their arguments on unchanged and in the same order.
 */
package com.DRALATIA.Activity;

import android.Manifest;
import android.content.Intent;

import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.utils.Q1MetaUtils;
import com.unity3d.player.UnityPlayer;
import com.zx.device.SystemInfo;

/**
 * Static front over the Q1 platform SDK for MainActivity. Platform calls are forwarded to
 * Q1PlatformSDK; the ad ids, the environment, permissions and the pid are served here.
 */
public class Q1SdkHelper
{
	public static String getRadid()
	{
		return CacheFactory.obtainRepository(AdInfoRepository.class).getRadid();
	}

	public static String getRsid()
	{
		return CacheFactory.obtainRepository(AdInfoRepository.class).getRsid();
	}

	public static void setRadidAndRsid(String radid, String rsid)
	{
		CacheFactory.obtainRepository(AdInfoRepository.class).setRadidAndRsid(radid, rsid);
	}

	public static void setEnvironment(int environment)
	{
		CacheFactory.obtainRepository(GameConfigRepository.class).setEnvironment(environment);
	}

	public static boolean hasPermission(String permission)
	{
		// Checks against the activity that Unity last registered as current; the third argument is
		// passed as false as it stands.
		return SystemInfo.hasPermission(UnityPlayer.currentActivity, permission, false);
	}

	/**
	 * The platform pid from the manifest's meta-data, "" when it is missing.
	 */
	public static String getPid()
	{
		// Q1MetaUtils returns the raw Bundle value as text, so an integer pid such as 1000 comes
		// back as "1000".
		return Q1MetaUtils.getMetaValue(Q1MetaUtils.KEY_PID);
	}

	public static String getUuid()
	{
		return Q1PlatformSDK.getUuid();
	}

	public static void login()
	{
		Q1PlatformSDK.login();
	}

	public static void logout()
	{
		Q1PlatformSDK.logout();
	}

	public static void pay(int money, String serverId, String productId, String serverName, String buyNum, String roleId, String roleName, String extension)
	{
		// money turns into text, so 30 becomes "30". serverId and buyNum go the other way and are
		// parsed from text; a non-numeric value throws NumberFormatException before
		// Q1PlatformSDK.pay runs.
		PayParams payParams = new PayParams();
		payParams.money = String.valueOf(money);
		payParams.serverId = Integer.parseInt(serverId);
		payParams.productId = productId;
		payParams.serverName = serverName;
		payParams.buyNum = Integer.parseInt(buyNum);
		payParams.roleId = roleId;
		payParams.roleName = roleName;
		payParams.extension = extension;
		Q1PlatformSDK.pay(payParams);
	}

	public static void trackPayBegin(int price, String orderNo, String currency, String productId, String clientId, int count, String table, String account, String date, String osInfo)
	{
		// The event name comes first and the values follow in this method's parameter order.
		// Callers must map their own arguments into that order, and MainActivityTest pins each
		// mapping.
		Q1PlatformSDK.trackEvent("payBegin", price, orderNo, currency, productId, clientId, count, table, account, date, osInfo);
	}

	public static void trackLevelUp(int roleLevel, String serverName, String roleId, String roleName, int serverId)
	{
		Q1PlatformSDK.trackEvent("levelUp", roleLevel, serverName, roleId, roleName, serverId);
	}

	public static void trackStartEvent(String tag, String gameId)
	{
		Q1PlatformSDK.trackEvent("start", tag, gameId);
	}

	public static void trackUserEvent(int orderNo, String gameInfo, String gameId, String activityId, String activityTag, int count, String roleName, String logInfo)
	{
		Q1PlatformSDK.trackEvent("userEvent", orderNo, gameInfo, gameId, activityId, activityTag, count, roleName, logInfo);
	}

	public static void openLink(String url, boolean inApp)
	{
		Q1PlatformSDK.openLink(url, inApp);
	}

	public static void showPrivacyPolicyView()
	{
		Q1PlatformSDK.showPrivacyPolicyView();
	}

	public static void showAgeUi()
	{
		Q1PlatformSDK.showAgeUi();
	}

	public static void closeAgeUi()
	{
		Q1PlatformSDK.closeAgeUi();
	}

	public static void idAuth(boolean enable)
	{
		Q1PlatformSDK.idAuth(enable);
	}

	public static boolean isIdAuth()
	{
		return Q1PlatformSDK.isIdAuth();
	}

	public static void requestRecordPermissionIfNeed(PermissionCallback callback)
	{
		// Only the permission is chosen here; whether a dialog appears and when the callback fires
		// is up to Q1PlatformSDK.
		Q1PlatformSDK.requestPermission(Manifest.permission.RECORD_AUDIO, callback);
	}

	public static void requestSdcardPermissionIfNeed(PermissionCallback callback)
	{
		Q1PlatformSDK.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, callback);
	}

	/**
	 * MainActivityTest checks that the activity's onStop, onDestroy and onNewIntent reach these
	 * forwarders.
	 */
	public static void onStart()
	{
		Q1PlatformSDK.onStart();
	}

	public static void onRestart()
	{
		Q1PlatformSDK.onRestart();
	}

	public static void onResume()
	{
		Q1PlatformSDK.onResume();
	}

	public static void onPause()
	{
		Q1PlatformSDK.onPause();
	}

	public static void onStop()
	{
		Q1PlatformSDK.onStop();
	}

	public static void onDestroy()
	{
		Q1PlatformSDK.onDestroy();
	}

	public static void onNewIntent(Intent intent)
	{
		Q1PlatformSDK.onNewIntent(intent);
	}

	public static void onWindowFocusChanged(boolean hasFocus)
	{
		Q1PlatformSDK.onWindowFocusChanged(hasFocus);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Q1PlatformSDK.onActivityResult(requestCode, resultCode, data);
	}
}
