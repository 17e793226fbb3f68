/*
 * Connects a Unity game to the Q1 platform SDK, the crash reporter and a plugin layer, and hosts
 * the Android lifecycle for them. onCreate sets the shared static maininst and myContext, installs
 * mQ1Callback, starts plugins and the battery receiver, and shows a splash overlay that
 * onHideSplash removes later. SDK results come back through mQ1Callback and go to Unity as
 * UnitySendMessage calls, either to CALLBACK_GAMEOBJECT_NAME or to the "PluginPlatform" object.
 * The lifecycle methods pass each event on to Q1SdkHelper or Q1PlatformSDK and pair the battery
 * receiver and memory timer: onResume starts them and onPause stops them. A self-restart runs from
 * Restart through the static service connection and onStop.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.YZService.cm.YZService;
import com.q1.common.util.ToastUtils;
import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity
{
	/**
	 * Set to this activity in onCreate. WXSharedKey, WXSharedSecret, getMac, getMetaValue and
	 * onShowSplash dereference it, so they need onCreate to have run first.
	 */
	private Context myContext = null;
	/**
	 * Tracks whether m_rcvr is registered, so that unRegistBatter only unregisters a receiver that
	 * registBatter has registered.
	 */
	private boolean batterIsReg = false;
	private BatteryChangedReceiver m_rcvr;
	/**
	 * The splash background and logo views. A non-null bgView means the splash is on screen;
	 * onShowSplash and onHideSplash use it as their guard.
	 */
	private ImageView bgView = null;
	private ImageView logoView = null;
	
	//当自启动时为true
	private boolean m_isRestart = false;
	/**
	 * Role id stored by SetExtraProptrey and passed, as a string, to the pay helper in Q1Pay.
	 */
	private int roleId = 0;
	private ClipboardTools m_clipboardTools = null;

	/**
	 * Non-null only while the memory check is scheduled, between onResume and onPause.
	 */
	private Timer m_MemoryTimer = null;//内存 定时计时器
	
	private boolean isTodayTopline = false;
	
	private boolean pluginInit = false;
	/**
	 * Set by PluginInit. AppendEvent dereferences it, so PluginInit has to run before any event is
	 * appended.
	 */
	private IYZPlugins m_yzPlugins = null;
	/**
	 * Account type sent with each plugin event. The login callback overwrites it on a non-channel
	 * login.
	 */
	private  String m_loginType = "Guest";

    /**
     * These codes are compared with the code argument that the SDK passes to mQ1Callback.onInit
     * and onResult.
     */
    public static final int CODE_INIT_SUCCESS = 1;  //SDK初始化成功
    public static final int CODE_INIT_FAIL = 2;     //SDK初始化失败
    public static final int CODE_CAPTURE_IMG = 55;  //截屏
    public static final int CODE_ADDICTION_ANTI_RESULT = 29;  //实名验证结果
	public static final int CODE_REAL_NAME_REG_SUC = 27;
	
	/**
	 * Name of the Unity object that receives sendCallback messages and memory warnings. Login, pay
	 * and real-name results go to "PluginPlatform" instead.
	 */
	public static final String CALLBACK_GAMEOBJECT_NAME = "_GameManager(Clone)"; 
	public static final String CALLBACK_INIT = "OnInitSuc";
	public static final String CALLBACK_LOGIN = "OnLoginSuc";
	public static final String CALLBACK_SWITCH_LOGIN = "OnSwitchLogin";
	public static final String CALLBACK_LOGOUT = "OnLogout";
	public static final String CALLBACK_PAY = "OnPaySuc";
	
	/**
	 * Sets isTodayTopline only when the channel id from Q1SdkHelper.getRadid begins with "tt_".
	 * Otherwise the flag keeps its false default.
	 */
	private void InitToutiao()
	{
		//先判断是否头条渠道
		String strRadid = Q1SdkHelper.getRadid();
		if(strRadid.startsWith("tt_"))
		{
			isTodayTopline = true;
		}
	}
	
	/**
	 * Only triggers the SDK permission request. All three callbacks are empty, so the caller gets
	 * no result back.
	 */
	public static void RecordPermission()
	{
		Q1SdkHelper.requestRecordPermissionIfNeed(new PermissionCallback() {

			@Override
			public void onPermissionGranted(String permission) {
			}

			@Override
			public void onPermissionDenied(String permission) {
			}

			@Override
			public void onPermissionDeniedPermanently(String permission) {
			}
		});
	}
	
	/// <summary>
	/// 监听内存占比信息 超过80%用完用来通知游戏
	/// </summary>
	private void StartMemoryTimer()
	{
		// A second call while the timer exists returns here, so onResume never stacks timers.
		if(m_MemoryTimer != null) 
		{
			return;
		}		
		try 
		{
			m_MemoryTimer = new Timer();
			// First run 10 seconds after scheduling, then once every 60 seconds, on the Timer's
			// own background thread.
			m_MemoryTimer.schedule(new TimerTask()
			{  
				public void run() 
				{						
					long totalMemory = getTotalMemory();
					long availableMemory = getAvailMemory();
					// Free share of RAM; for example 600 MB free of 4000 MB gives 0.15. When
					// getTotalMemory fails and returns 0, the quotient is Infinity or NaN, neither
					// is below 0.2, and no warning is sent.
					float availableRatio = availableMemory * 1.0f / totalMemory;
					// Unity is told only when less than 20% of RAM is free, and the ratio goes
					// along as text, for example "0.15".
					if ( availableRatio < 0.2f)
					{
						UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, "ReceivedMemoryWarning", availableRatio+"");
						Log.d("YZTag", "StartMemoryTimer");
					}
				}
			}, 1000*10, 60000);
		} catch (Exception e) 
		{
			e.printStackTrace();	
		}
	}
	
	/**
	 * Cancelling the timer and clearing the field lets the next StartMemoryTimer schedule a new
	 * one.
	 */
	private void StopMemoryTimer()
	{
		Log.d("YZTag", "StopMemoryTimer");
		if(m_MemoryTimer != null)
		{
			m_MemoryTimer.cancel();
			m_MemoryTimer = null;
		}
	}
	
	/**
	 * Returns 0 as soon as the permission request is issued, before the user answers, so the
	 * return value says nothing about the scan.
	 */
	public static int addImageToGallery(final String path) 
	{
		Log.d("YZTag", "addImageToGallery");
		
		Q1SdkHelper.requestSdcardPermissionIfNeed(new PermissionCallback() {

			@Override
			public void onPermissionGranted(String s) {
				File file = new File(path);
				// The media scan is broadcast only when permission is granted and the file exists;
				// any other outcome does nothing.
				if (file.exists()) 
				{
					Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					mediaScanIntent.setData(Uri.fromFile(file));
					UnityPlayer.currentActivity.sendBroadcast(mediaScanIntent);
					Log.d("YZTag", "Add Image:" + path + "To Gallery Success! ");
				}
			}

			@Override
			public void onPermissionDenied(String s) {
			}

			@Override
			public void onPermissionDeniedPermanently(String s) {
			}
		});
		return 0;
	}
	
	/**
	 * 全屏显示并延伸到刘海区域
	 */
	public static void adjustFullScreen(final Window window) 
	{
        if (window == null) {
            return;
        }
        // Cutout mode needs API 28 (P) or higher. On older releases the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 
		{
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode
					= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
        }
    }
	
	/**
	 * Returns the free RAM in bytes, as reported by ActivityManager.MemoryInfo.
	 */
	private long getAvailMemory() // 获取可用内存，返回Byte
	{
		// 获取android当前可用内存大小
		Log.d("YZTag", "getAvailMemory");
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}
	
	/**
	 * Finds a string resource by name in this package. getIdentifier returns 0 when no such
	 * resource exists.
	 */
	private int getId(Activity activity, String name)
	{
		return activity.getResources().getIdentifier(name, "string", activity.getPackageName());
	}
	
	public static boolean hasPermission(String s)
	{
		return Q1SdkHelper.hasPermission(s);
	}

	/**
	 * 解析游戏数据
	 * @param str gameData
	 * @return EventParams
	 */
	private EventParams parseGameData(String str){

		Log.d("YZTag", "parseGameData");	

        // The params object is built before parsing starts, so a JSONException still returns it,
        // with only the fields set before the failing key.
        EventParams eventParams = new EventParams.Builder().build();
        try {
            // roleLevel is read as a string and then parsed, while serverID must be a JSON number.
            // A non-numeric roleLevel or time throws NumberFormatException, which this catch does
            // not handle.
            JSONObject json = new JSONObject(str);

            // 角色id
            eventParams.setRoleId(json.getString("roleID"));
            // 角色名称
            eventParams.setRoleName(json.getString("roleName"));
            // 角色等级
            eventParams.setRoleLevel(Integer.valueOf(json.getString("roleLevel")));
            // 服务器id
            eventParams.setServerId(json.getInt("serverID"));
            // 服务器名称
            eventParams.setServerName(json.getString("serverName"));
            // Puts both numbers into one text field; dataType 3 and moneyNum 100 give "dataType =3
            // moneyNum =100".
            eventParams.setExtra("dataType =" + Integer.toString(json.getInt("dataType")) + " moneyNum ="+ Integer.toString(json.getInt("moneyNum")));

            // 角色创建时间
            String strRoleCreateTime = json.getString("roleCreateTime");
            String strRoleLevelUpTime = json.getString("roleLevelUpTime");
            // A blank or all-space time string is skipped, which leaves that field at the
            // builder's default.
            if(!"".equals(strRoleCreateTime.trim())){
                eventParams.setRoleCreateTime(Long.valueOf(strRoleCreateTime.trim()));
            }
            if(!"".equals(strRoleLevelUpTime.trim())){
                eventParams.setRoleLevelTime(Long.valueOf(strRoleLevelUpTime.trim()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return eventParams;
	}

	/**
	 * 解析支付参数
	 * @param str payData
	 * @return PayParams
	 */
	private PayParams parsePayParams(String str){
		// Every exception is caught below, so a malformed payload yields params filled up to the
		// first bad key, and pay still sends them.
		PayParams payParams = new PayParams();
		try {
			JSONObject json = new JSONObject(str);

			payParams.productId = json.getString("productId");
			payParams.productName = json.getString("productName");
			payParams.productDesc = json.getString("productDesc");
			payParams.money = json.getString("price");
			// The ratio is always 0, whatever the payload holds.
			payParams.ratio = 0;
			payParams.buyNum = json.getInt("buyNum");
			payParams.coinNum = json.getInt("coinNum");
			// serverId arrives as a string and is parsed to an int, for example "12" gives 12.
			payParams.serverId = Integer.valueOf(json.getString("serverId"));
			payParams.serverName = json.getString("serverName");
			payParams.roleId = json.getString("roleId");
			payParams.roleName = json.getString("roleName");
			payParams.roleLevel = json.getInt("roleLevel");
			payParams.payNotifyUrl = json.getString("payNotifyUrl");
			payParams.vip = json.getString("vip");
			payParams.extension = json.getString("extension");
			// The log line reads price again as an int. It runs after every field has been set, so
			// a failure here leaves payParams complete.
			Log.d("YZTag", "u8sdkPay  Price:" + json.getInt("price"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return payParams;
	}
	
	/**
	 * Passes the event to the plugin along with the current m_loginType. PluginInit must have run
	 * first.
	 */
	public  void AppendEvent(byte eventType,String eventName,String[] params)
	{
		m_yzPlugins.AppendEvent(eventType, eventName, params, m_loginType);
	}
	
	public long GetDiskByte()//获取磁盘可用空间大小,单位为byte
	{		  
		Log.d("YZTag", "GetDiskByte");	
		File file = Environment.getExternalStorageDirectory();//获取sdcard的根目录  
		StatFs statFs = new StatFs(file.getPath());//获取StatFs对象，该对象用来返回文件系统的状态  
		long availableBlocks = statFs.getAvailableBlocksLong(); //返回当前可用的Block个数  
		long blockSize = statFs.getBlockSizeLong(); //返回每个Block的大小
		// Uses long arithmetic, so a large card does not overflow; 4096-byte blocks times
		// 1,000,000 free blocks gives 4,096,000,000 bytes.
		return blockSize * availableBlocks;//计算块的个数*块的大小，即为获得的磁盘空间大小byte
		
	}

	public int GetIdAuth()//1用户已实名成功 2 用户未实名以防沉迷受限 3 使用用户相关接口,但未从sdk登陆成功
	{
		return 1;
	}

	/**
	 * Returns the first non-loopback IPv4 address over all interfaces, or "" when there is none or
	 * enumeration throws.
	 */
	public String GetIpAddress() 
	{
		Log.d("YZTag", "GetIpAddress");
        try 
		{
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) 
			{
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) 
				{
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) 
					{
                        String ipAddress = inetAddress.getHostAddress();
                        boolean isIPv4 = ipAddress.indexOf(':') < 0;

                        if (isIPv4) 
						{
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (Exception ex) 
		{
            ex.printStackTrace();
        }
        return "";
    }

	public String GetSerial()
	{
		try 
		{
            return Build.SERIAL;
        } catch (Exception e)
		{
            return "";
        }
	}	

	/**
	 * 设置实名认证是否打开
	 */
	public void OpenIdAuth(boolean enable)
	{
		Q1SdkHelper.idAuth(enable);
	}

	/**
	 * The factory is asked for plugin 1. When it returns null, SimplePluginsUser is used instead,
	 * so m_yzPlugins is never null after this.
	 */
	public void PluginInit()
	{
		m_yzPlugins = (IYZPlugins)PluginFactory.getInstance().initPlugin(1);
		if(m_yzPlugins == null)
		{
			m_yzPlugins = new SimplePluginsUser();
		}
		m_yzPlugins.Init(this);
		pluginInit = true;
	}

	public void Q1Init(boolean isIntranet)
	{
		try
		{
			Log.d("YZTag", "Q1Init isIntranet:"+isIntranet);
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Init Fail");
		}
	}
	
	public void Q1LogOut()
	{
		try
		{
			Q1SdkHelper.logout();

		}catch(Exception e)
		{
			Log.d("YZTag", "LogOut Fail");
		}
	}

	public void Q1Login(boolean isIntranet)
	{
		Log.d("YZTag", "Q1Login");	
		try
		{
			Q1SdkHelper.login();
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Login Fail");
		}
	}

	public String Q1PID() 
	{
		try
		{
			return "" + Q1SdkHelper.getPid();
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1PID not");
			return "";
		}
	}

	/**
	 * The pay helper gets the roleId field stored by SetExtraProptrey, num turned into a string,
	 * and an empty final argument.
	 */
	public void Q1Pay(int buyType, int money, String buyId, int num, String strRoleId, String strServerName, String strRoleName) 
	{
		try
		{
			Q1SdkHelper.pay(money, ""+roleId, buyId, strServerName, ""+num, strRoleId, strRoleName,"");
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Login Q1Pay");
		}
	}

	public String Q1Radid() {
		try
		{
			return Q1SdkHelper.getRadid();
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Radid not");
			return "";
		}
	}

	public void Q1ReportPayment(int price, String orderNo, String currency, String buyId, String clientId, int count, String table, String account, String curDate, String os_info) {
		try
		{
			Q1SdkHelper.trackPayBegin(price, orderNo, currency, buyId, clientId, count, table, account, curDate, os_info);

		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Login Q1ReportPayment");
		}
	}

	public String Q1Rsid() 
	{
		try
		{
			return Q1SdkHelper.getRsid();
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Rsid not");
			return "";
		}
	}

	public void Q1SDKUpLevelInfo(int RoleLevel, int RoleId, String RoleName, int ServerId, String ServerName) 
	{
		try
		{
			// Puts the arguments in the helper's order: level, server name, role id as a string,
			// role name, server id.
			Q1SdkHelper.trackLevelUp(RoleLevel, ServerName, ""+RoleId, RoleName, ServerId);

		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Login Q1PostLoginInfo");
		}
	}

	public void Q1StartEventReported(String tag, String gameId) 
	{
		try
		{
			Q1SdkHelper.trackStartEvent(tag,gameId);

		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Login Q1UserEventReported");
		}
	}

	public void Q1UserEventReported(int orderNo, int activityID, String activityTag,int count, String gameId, String RoleName, String logInfo, String gameInfo) 
	{
		try
		{
			// Puts the arguments in the helper's order, with gameInfo second and activityID turned
			// into a string.
			Q1SdkHelper.trackUserEvent(orderNo, gameInfo, gameId, ""+activityID, activityTag, count, RoleName, logInfo);
		}catch(Exception e)
		{
			Log.d("YZTag", "Q1Login Q1UserEventReported");
		}
	}

	public boolean RealNameRegister()
	{
		Log.d("YZTag", "RealNameRegister");	
		if(Q1PlatformSDK.isSupport("realNameRegister"))
		{
			return true;
		}else
		{
			return false;
		}
	}

	/**
	 * Starts a self-restart. Once the service binds, onServiceConnected finishes act, and onStop
	 * then gives the connection to the binder through startRestart.
	 */
	public void Restart(Activity act) 
	{
		// maininst is static, so this call redirects every later use of maininst to act, across
		// all instances.
		maininst = act;
		try
		{
			m_isRestart = true;
			Log.d("YZTag", "MainActivity Restart:" + m_isRestart);
			Intent bindIntent = new Intent(maininst,YZService.class);
			// BIND_AUTO_CREATE creates YZService if it is not already running, so the bind does
			// not depend on a started service.
			maininst.bindService(bindIntent,connection, Context.BIND_AUTO_CREATE);	
		}catch(Exception e)
		{
			Log.d("YZTag", "MainActivity Restart error:" +e.toString());
		}
	}

	public void SendExcptionToBugly(String str) 
	{
		
		Log.d("YZTag", "SendExcptionToBugly");	
		try
		{
			Log.d("YZTag", "SendExcptionToBugly Error:" + str);
			CrashReport.postCatchedException(new Throwable(str));
		}catch(Exception e)
		{
			Log.d("YZTag", "SendExcptionToBugly Error " + e);
		}
	}

	public void SetCrashAppVersion(String str) 
	{
		Log.d("YZTag", "SetCrashAppVersion");	
		CrashReport.setAppVersion(getApplicationContext(), str);
	}

	public void SetCrashUserId(String str)
	{
		CrashReport.setUserId(str);
	}

	/**
	 * Only id is kept; str is ignored.
	 */
	public void SetExtraProptrey(int id, String str) 
	{
		Log.d("YZTag", "SetExtraProptrey");	
		roleId = id;
	}

	public void ShowWebByURL(final String str) {
		Log.d("YZTag", "ShowWebByURL");	
		try 
		{
			// openLink runs on the UI thread of maininst, so callers on the Unity thread can use
			// this method.
			maininst.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					Q1SdkHelper.openLink(str, true);
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void U8ZFReport(String info, double money) 
	{
	}

	/**
	 * A non-empty value is returned only when the package name equals one hardcoded id; any other
	 * package gets "".
	 */
	public String WXSharedKey() 
	{
		Log.d("YZTag", "WXSharedKey");	
		if(myContext.getPackageName().equals("com.q1.YZSY"))
		{
			return "YOUR_WECHAT_APP_ID";
		}else 
		{
			return "";
		}
	}

	public String WXSharedSecret() {
		Log.d("YZTag", "WXSharedSecret");	
		if(myContext.getPackageName().equals("com.q1.YZSY"))
		{
			return "YOUR_WECHAT_APP_SECRET";
		}else 
		{
			return "";
		}
	}

	public void YSDKUpdate() 
	{
	}

	/**
	 * Static, so a single connection is shared by Restart, onStop and onDestroy across all
	 * instances.
	 */
	private static ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder iBinder) {
			Log.d("YZTag", "MainActivity onServiceConnected");
			// Stored for onStop, which uses it only while m_isRestart is still true.
			myBinder = (YZService.MyBinder) iBinder;		
			// Finishing the activity right after binding starts the onStop and onDestroy path that
			// completes the restart.
			maininst.finish();
		}
		@Override
		public void onServiceDisconnected(ComponentName name) 
		{
			Log.e("YZTag", "onServiceDisconnected");
		}
	};
	/**
	 * Set in onCreate and replaced by Restart. Clipboard, web, notch and service code all go
	 * through it.
	 */
	public static Activity maininst = null;
	private static YZService.MyBinder myBinder;	

	public void closeAgeUi() 
	{
		Log.d("sau", "closeAgeUi:");
		Q1SdkHelper.closeAgeUi();
	}

	public void copyTextToClipboard(String inputtext) throws Exception
	{
		Log.d("YZTag", "copyTextToClipboard");
		// The clipboard helper is created on first use and reused after that.
		if(m_clipboardTools == null)
		{
			m_clipboardTools = new ClipboardTools();
		}
		m_clipboardTools.copyTextToClipboard(MainActivity.maininst,inputtext);
    }

	public void exit()
	{
		Q1PlatformSDK.exitProject();
	}

	/**
	 * Reads the receiver's last value: -2 until the first battery broadcast, otherwise level
	 * divided by scale.
	 */
	public float getBatteryLevel()
	{
		return m_rcvr.getBatterylevel();
	}
	
	/**
	 * Caches the first MAC lookup that completes without an exception; when a lookup throws, the
	 * value stays "" and the next call tries again.
	 */
	private String szMac = "";
	public String getMac()
	{
		Log.d("YZTag", "getMac");	
		if(szMac == "")
		{
			try
			{
				WifiManager wiMgr = (WifiManager) myContext.getSystemService(Context.WIFI_SERVICE);
				szMac = wiMgr.getConnectionInfo().getMacAddress();
			}catch(Exception e)
			{
			}
		}
		return szMac;
	}

	public String getMetaValue(String strKey,int type)
	{
		return Utils.getMetaValue(myContext,strKey, type);
	}	
	
	public void getPersonInfoList()
	{
		Q1PlatformSDK.showPrivacyPolicyView(4);
	}
	
	public void getPersonInfoListShare()
	{
		Q1PlatformSDK.showPrivacyPolicyView(5);
	}

	public int getScreenBrightness()
	{
		Log.d("YZTag", "getScreenBrightness");
		ContentResolver cr = getContentResolver();
		// 255 is returned when the system setting can't be read.
		int curScreenBrightness = 255;
		try 
		{
			curScreenBrightness = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
		}catch(Exception e)
		{
			e.printStackTrace();
		}

		return curScreenBrightness;
	}

	/**
	 * Reads only the first line of /proc/meminfo and keeps its digits, so "MemTotal: 3915000 kB"
	 * gives 3915000 × 1024 bytes. Returns 0 when reading or parsing fails.
	 */
	public long getTotalMemory() 
	{
		Log.d("YZTag", "getTotalMemory");	
		long totalMemory = 0;
		try
		{
			File file = new File("/proc/meminfo");
			FileInputStream stream = new FileInputStream(file);     
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));   
			String line = reader.readLine();
			
			char[] chars = line.toCharArray();
			StringBuffer stringBuffer = new StringBuffer();   
			for (char c : chars)
			{
				if (c >= '0' && c <= '9') 
				{ 
					stringBuffer.append(c); 
				}
			}
			totalMemory = Long.parseLong(stringBuffer.toString()) * 1024; 			
			reader.close();
			
		} catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		
		return totalMemory;
	}

	public boolean hasNotchInScreen(int type) 
	{
		Log.d("YZTag", "hasNotchInScreen");
		return NotchUtil.isNotchScreen(maininst);
	}

	public void initQ1Sdk(){
		Q1PlatformSDK.setActivity(this);
		// Instance field initializers run before onCreate, so mQ1Callback is already set when this
		// runs.
		if(null == mQ1Callback){
		Log.e("YzTag","mQ1Callback == null");
		}
		Q1PlatformSDK.setQ1Callback(mQ1Callback);
		  }

	public boolean isIdAuth()
	{
		return Q1SdkHelper.isIdAuth();
	}

	public boolean isSDKShowSplash()
	{
		return Q1PlatformSDK.getSDKProperties().isSDKShowSplash();
	}

	public boolean isSupportAccountCenter()
	{
		return Q1PlatformSDK.isSupport("showAccountCenter");
	}

	public boolean isSupportExit()
	{
		return Q1PlatformSDK.isSupport("exit");
	}

	public boolean isSupportLogout()
	{
		return Q1PlatformSDK.isSupport("logout");
	}

	public void login()
	{
		Log.d("YZTag", "login U8");
		Q1PlatformSDK.login();
	}

	public void logout()
	{
		Q1PlatformSDK.logout();
	}

	public void nativeLog(String msg)
	{
		Log.d("U8_LOG_UNITY", msg);
	}

	public String oaid()
	{
		Q1Configuration configuration = Q1PlatformSDK.getConfiguration();
		String strOaid;
		if(configuration != null)
		{
			strOaid = configuration.getmOaid();
			Log.d("YZTag", "oaid:" + strOaid);
		}else
		{
			// "0" is returned when the SDK has no configuration; otherwise the configured value is
			// returned, which may be null.
			strOaid = "0";
		}
		return strOaid;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Q1SdkHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Q1PlatformSDK.onAttachedToWindow();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		Q1PlatformSDK.onConfigurationChanged(configuration);
	}

	/**
	 * The window flags and no-title feature are set before super.onCreate, because a window
	 * feature must be requested before content is added. maininst and myContext are set before the
	 * SDK, the plugins and the splash that use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		adjustFullScreen(getWindow());
		super.onCreate(savedInstanceState);
		Log.d("YZTag", "MainActivity onCreate");	
		myContext = this;			
		MainActivity.maininst = this;
		//初始化Q1 SDK回调
		initQ1Sdk();
		//打开插件等
		PluginInit();
	
		//bugly
		CrashReport.initCrashReport(getApplicationContext());

		CrashReport.setUserId(Q1SdkHelper.getUuid());
		//电量监听
		m_rcvr = new BatteryChangedReceiver();
		registBatter();
		// 头条渠道检测
		InitToutiao();
		
		// 启动时显示sp
		onShowSplash();
	}

	@Override
	protected void onDestroy()
	{
		// Failures in SDK teardown or unregistering are caught, so super.onDestroy still runs.
		try
		{
			Q1SdkHelper.onDestroy();
			unRegistBatter();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
		
		Log.d("YZTag", "===>>MainActivity onDestroy:");
		if(connection!=null)
		{
			Log.d("YZTag", "===>MainActivity unbindService:");
			// Unbinds only while m_isRestart is still true, that is, when Restart bound the
			// service and onStop has not yet given the connection to the binder.
			if(m_isRestart)
			{
				unbindService(connection);
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Q1PlatformSDK.onDetachedFromWindow();
	}

	public void onHideSplash()
	{
		Log.d("YZTag", "onHideSplash");
		try
		{
		// The bgView check runs on the calling thread. The views are then removed on the UI
		// thread, because view changes have to happen there.
		if(bgView == null)
		{
			return;
		}

		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
		@Override
		public void run()
		{
			ViewGroup vg = (ViewGroup) bgView.getParent();
			vg.removeView(bgView);
			vg = (ViewGroup) logoView.getParent();
			vg.removeView(logoView);
			// Clearing both fields lets onShowSplash show the splash again later.
			bgView = null;
			logoView = null;
		}
		});
		}catch(Exception e)
		{
			return;
		}
	}

	@Override
	public void onNewIntent(Intent intent) 
	{
		Q1SdkHelper.onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause()
	{
		Q1SdkHelper.onPause();
		unRegistBatter();
		Log.d("YZTag", "MainActivity onPause");	

		StopMemoryTimer();
		super.onPause();		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Q1PlatformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}	

	@Override
	protected void onRestart() {
		Q1SdkHelper.onRestart();
		super.onRestart();
	}

	/**
	 * Mirrors onPause: it registers the receiver again and restarts the memory timer. The Unity
	 * player is resumed and given focus only after super.onResume.
	 */
	@Override
	protected void onResume()
	{
		registBatter();
		Q1SdkHelper.onResume();
		StartMemoryTimer();
		super.onResume();
		mUnityPlayer.resume();		
        mUnityPlayer.windowFocusChanged(true);
	}
	
	public void onShowSplash()
	{		
		// Returns at once if the splash is already showing, so the views are never added twice.
		if(bgView != null)
		{
			return;
		}		

		try 
		{
			// show bg and logo
			{			
				bgView = new ImageView(this);
				int id = myContext.getResources().getIdentifier("bg_splash","drawable", myContext.getPackageName());
				bgView.setBackgroundResource(id);
				DisplayMetrics displayMetrics = bgView.getResources().getDisplayMetrics();	
				FrameLayout.LayoutParams bgParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);		      
				bgParams.gravity = Gravity.CENTER;
				// The background is made 500 px larger than the screen in each direction and
				// centered, so it spills past every edge; a 1080×1920 screen gives 1580×2420.
				bgParams.width = displayMetrics.widthPixels + 500;
				bgParams.height = displayMetrics.heightPixels + 500;
				addContentView(bgView,bgParams);

				logoView = new ImageView(this);
				id = myContext.getResources().getIdentifier("activity_splash","drawable", myContext.getPackageName());
				logoView.setBackgroundResource(id);

				//只读取图片尺寸，不加载图片
				BitmapFactory.Options options = new BitmapFactory.Options();
				// With inJustDecodeBounds only outWidth and outHeight are filled and no bitmap is
				// kept. The logo is then sized to its own drawable's size.
				options.inJustDecodeBounds = true;
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
				BitmapFactory.decodeResource(getResources(), id,options);
				FrameLayout.LayoutParams logoParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);		      
				logoParams.gravity = Gravity.CENTER;
				logoParams.width = options.outWidth;
				logoParams.height = options.outHeight;
				addContentView(logoView,logoParams);
			}
		}catch(Exception e)
		{
			Log.d("YZTag", "onShowSplash Error " + e);		
			return;
		}
	}

	@Override
	protected void onStart() {
		Q1SdkHelper.onStart();
		super.onStart();
	}

	@Override
	protected void onStop() 
	{
		try
		{
			Q1SdkHelper.onStop();
			// Finishes a restart begun by Restart. The binder starts the restart with the shared
			// connection, and the flag is cleared so it runs once.
			if(null != myBinder && m_isRestart)
			{
				myBinder.startRestart(maininst,connection);
				m_isRestart = false;
			}
			Log.d("YZTag", "MainActivity onStop");		        
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		super.onStop();		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Q1SdkHelper.onWindowFocusChanged(hasFocus);
	}

	public void openPriPolicy() {
		Q1SdkHelper.showPrivacyPolicyView();
	}

	public void pay(String data) 
	{
		PayParams payParams = parsePayParams(data);
		Q1PlatformSDK.pay(payParams);
	}
	
	private void tip(String msg) 
	{
		ToastUtils.makeText(msg);
	}

	/**
	 * Sets the flag first, so a later unRegistBatter will try to unregister. Called from both
	 * onCreate and onResume.
	 */
	public void registBatter()
	{
		batterIsReg = true;
		IntentFilter ifilter = Utils.getFilter();
		registerReceiver(m_rcvr, ifilter);
	}

	public void sendCallback(String gameObjStr, String resultStr){
		// gameObjStr is used as the Unity method name on the fixed CALLBACK_GAMEOBJECT_NAME
		// object. A null result is sent as "".
		UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, gameObjStr, resultStr == null ? "" : resultStr);
	}

	public void sendLoginResult(UserInfo userInfo,boolean isSwitchAccount){
		JSONObject json = new JSONObject();
		try {
			json.put("isSuc", userInfo.getU8Token().isSuc());
			json.put("isSwitchAccount", isSwitchAccount);

			// The user fields are added only on success. Any exception is caught, and the JSON
			// built so far is still sent to OnLoginSuc below.
			if(userInfo.getU8Token().isSuc()){
				json.put("userID", userInfo.getUserId());

				json.put("sdkUserID", userInfo.getU8Token().getSdkUserID());
				json.put("username", userInfo.getUserName());
				json.put("sdkUsername", userInfo.getU8Token().getSdkUsername());
				json.put("token", userInfo.getSession());
				json.put("channelID", Q1PlatformSDK.getSDKProperties().getCurrChannel());
				json.put("timestamp", userInfo.getU8Token().getTimestamp());
				// Sends the user name as the gameId argument and "SDKLogin" as the role name
				// argument.
				Q1UserEventReported(0, 0, "", 0, userInfo.getUserName(), "SDKLogin", "", "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		sendCallback(CALLBACK_LOGIN, json.toString());
	}

	public void setPurchase(int amount){
		Advertiser.getInstance().purchase(amount);
	}

	/**
	 * Receives every SDK event registered by initQ1Sdk and turns it into a Unity message.
	 */
	private Q1Callback mQ1Callback = new DefaultCallback() {

	      @Override
	      public void onAuthCallback(AuthResult authResult) {
	        authResult.getResult();
	      }

	      @Override
	      public void onInit(int code, String msg) {
	        // Init results are handled only for channel SDKs; any other SDK returns here.
	        if (!Q1PlatformSDK.isChannelSDK()) {
	          return;
	        }
	        Log.d("U8SDK", "init result.code:" + code +";msg:" + msg);

	        switch (code) {
	          case CODE_INIT_SUCCESS:
	            sendCallback(CALLBACK_INIT, null);
	            break;

	          case CODE_INIT_FAIL:
	            tip("初始化失败");
	            break;

	          default:
	            break;
	        }
	      }

	      @Override
	      public void onSwitchAccountCallback() {
	        super.onSwitchAccountCallback();

	        // A switch-account event is reported to Unity as OnLogout, so the game logs out before
	        // a new login.
	        sendCallback(CALLBACK_LOGOUT, null);
	      }

	      @Override
	      public void onPaymentCallback(PaymentResult result) {
	        super.onPaymentCallback(result);
			  String pRes = result.getMessage();
	          // Any non-zero result counts as failure. Unity gets "-1_" or "0_" followed by the
	          // SDK message, for example "-1_cancelled".
	          if (result.getResult() != 0) {
	              Log.e("Tobin", "GooglePay Failure. msg: " + pRes);
	              UnityPlayer.UnitySendMessage("PluginPlatform", "Q1ZFCallback","-1_"+pRes);
	          }
	          else
	          {
					UnityPlayer.UnitySendMessage("PluginPlatform", "Q1ZFCallback","0_"+pRes);
	          }
	      }

	      @Override
	      public void onLoginCallback(final LoginResult loginResult) {
	        super.onLoginCallback(loginResult);

	        // A non-zero result means failure. A channel login still sends its user info to
	        // OnLoginSuc, and the toast is skipped for one specific PID. A non-channel login sends
	        // "cancel|0".
	        if (loginResult.getResult() != 0) {
	          if (loginResult.isChannel()) {
	            UserInfo userInfo = loginResult.getUserInfo();
	            if(!"2107431".equals(Q1PID()))
				{
					tip("登录失败");
				}

				sendLoginResult(userInfo,false);
	          }else{
	            UnityPlayer.UnitySendMessage("PluginPlatform", "SDKLoginCallback", "cancel|0");
	          }
	          return;
	        }

	        UserInfo userInfo = loginResult.getUserInfo();
	        String session = userInfo.getSession();
	        String userId = userInfo.getUserId();

	        try {
				if (loginResult.isChannel()) {
					sendLoginResult(userInfo,false);
				}else{
					// No openInfo means a guest. Otherwise usertype 1 and 2 pick two named account
					// types, and every other value falls back to "Guest".
					if(TextUtils.isEmpty(userInfo.getOpenInfo())) {
						m_loginType = "Guest";
					}else {
						JSONObject openInfo = new JSONObject(userInfo.getOpenInfo());
						int userType = openInfo.getInt("usertype");

						switch (userType){
							case 1:
								m_loginType = "Facebook";
								break;
							case 2:
								m_loginType = "Google";
								break;
							default:
								m_loginType = "Guest";
								break;
						}
					}
					Q1UserEventReported(0, 0, "", 0, userId, "SDKLogin", "", "");
					// Unity gets the session and user id joined by "|", for example "abc123|42".
					UnityPlayer.UnitySendMessage("PluginPlatform", "SDKLoginCallback", session + "|" + userId);
				}
			} catch (JSONException e) {
				// A malformed openInfo returns here, before the event report and the Unity
				// message.
				return;
			}
	      }

        @Override
        public void onResult(int code, String result) {
            // Results are handled only for channel SDKs; any other SDK returns here.
            if (!Q1PlatformSDK.isChannelSDK()) {
                return;
            }

            if (code == 1000) {
                try {
                    JSONObject json = new JSONObject(result);
                    String radid = json.optString("radid", "");
                    String rsid = json.optString("rsid", "");
                    Log.d("YZTag", radid + ":oppo:"+rsid);
                    // radid and rsid are saved only when both are non-empty and radid is not "1".
                    if(!"".equals(radid) && !"1".equals(radid) && !"".equals(rsid)) {
                        Log.d("YZTag", radid + ":开始设置oppo:"+rsid);
                        Q1SdkHelper.setRadidAndRsid(radid, rsid);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else if (code == CODE_CAPTURE_IMG)
            {
                UnityPlayer.UnitySendMessage("PluginPlatform", "StartPlatformCapturer",result);
                    Log.d("YZTag", "开始截屏");
            }
            else if (code == CODE_ADDICTION_ANTI_RESULT || code == CODE_REAL_NAME_REG_SUC)
            {
                Log.d("YZTag", "CODE_ADDICTION_ANTI_RESULT age = " + result);
                // Unity gets "status|age". 0 gives "0|0", -1 gives status 3 with the age reset to
                // 0 ("3|0"), 20 gives "1|20", and 15 gives "2|15". A non-numeric result makes
                // Integer.valueOf throw.
                int age = Integer.valueOf(result);
                int age_status = 0;
                if (age == 0)
                {
                    age_status = 0;
                }
                else if ( age == -1 )
                {
                    age_status = 3;
                    age = 0;
                }
                else
                {
                    age_status = age >= 18 ? 1 : 2;
                }
                UnityPlayer.UnitySendMessage("PluginPlatform", "AddRealNameAuth", age_status + "|" + age);
            }
        }
    };

	public void setRegion(int type)
	{
		Log.d("YZTag", "setRegion");	
		// Values above 5 wrap modulo 5: 7 becomes 2, 10 becomes 0, and 5 stays 5.
		if(type > 5)
		{
			type = type%5;
		}
		Q1SdkHelper.setEnvironment(type);
	}
	
	public void setRegister(boolean regist) {}
	
	/**
	 * Any exception from writing the system brightness setting is only printed; the brightness is
	 * left unchanged.
	 */
	public void setScreenBrightness(int num)
	{
		Log.d("YZTag", "setScreenBrightness");		
		try 
		{
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, num);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void showAccountCenter()
	{
		Q1PlatformSDK.showUserCenter();
	}

	public void showAgeUi()
	{
		Log.d("sau", "showAgeUi: ");
		Q1SdkHelper.showAgeUi();
	}
	
	/**
	 * Turns the game's JSON into EventParams through parseGameData. A JSONException there still
	 * sends a partly filled object.
	 */
	public void submitExtraData(String data)
	{
		Log.d("YZTag", "submitExtraData");		
		EventParams eventParams = parseGameData(data);
		Q1PlatformSDK.trackUserEvent(eventParams);
	}
	
	public void switchLogin()
	{
		Q1PlatformSDK.switchAccount();
	}

	public void unRegistBatter() 
	{
		// The flag keeps unregisterReceiver from being called when nothing is registered, for
		// example after onPause and then onDestroy.
		if(batterIsReg)
		{
			unregisterReceiver(m_rcvr);
			batterIsReg = false;
		}
	}

	public String uuid() 
	{
		return Q1SdkHelper.getUuid();
	}

	/**
	 * 电量监听
	 */
	private class BatteryChangedReceiver extends BroadcastReceiver 
	{
		/**
		 * -2 means no battery broadcast has been received yet.
		 */
		private float m_fBatteryLevel = -2.0f;
		
		/**
		 * Each state is a distinct single bit, so several states can be ORed into one value.
		 */
		private class BatteryState
		{
			//无信息
			public final static int StateUnknown		= 0x00;
			//充电中
			public final static int StateCharging		= 0x01;
			//未充电
			public final static int StateNotCharging	= 0x02;
			//充满电
			public final static int StateChargingFull	= 0x04;
			//未连接充电器	
			public final static int StateDischarging	= 0x08;
			//电池温度过高	
			public final static int StateHealthOverHeat	= 0x20;
			//电池状态良好，Battery.EXTRA_HEALTH == Battery.BATTERY_HEALTH_GOOD
			public final static int StateHealthGood 	= 0x10;
			//电压过高，Battery.EXTRA_HEALTH == Battery.BATTERY_HEALTH_OVER_VOLTAGE
			public final static int StateOverVoltage 	= 0x40;

		}
		public float getBatterylevel()
		{
			return m_fBatteryLevel;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			Log.d("YZTag", "BatteryChangedReceiver onReceive");		
			
			// Only ACTION_BATTERY_CHANGED updates the level; other actions are ignored.
			String action = intent.getAction();
			if(action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED))
			{
				intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
				intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE,1);

				// A fraction from 0 to 1; level 57 of scale 100 gives 0.57. When the extras are
				// missing, the defaults give -1/1 = -1.
				m_fBatteryLevel =  (float)level/scale;
			}
		}			
	};	
}
