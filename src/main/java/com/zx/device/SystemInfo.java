/*
 * Static helpers for device and app queries: supported ABIs, permission checks, brand and network
 * status, each catching errors and returning a fallback value. A shared string map is read through
 * getMapValue. The PackageManager comes from the first Context passed in and is kept in a static
 * field, and the rest of the class is native methods annotated with Java2C.
 */
package com.zx.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

public class SystemInfo {
	public static PackageManager packageManager;
	public static String getSupportedAbis() {
		// Each ABI is followed by a comma, so {"arm64-v8a","armeabi-v7a"} gives
		// "arm64-v8a,armeabi-v7a,"; a null or empty array gives "".
		String str = "";
		String[] abis = Build.SUPPORTED_ABIS;
		if ((abis != null) && (abis.length > 0)) {
			for (String abi : abis) {
				str = str + abi + ",";
			}
		}
		return str;
	}
		  
	public static boolean hasPermission(Context context, String permissionStr,
			boolean defaultValue) {
		// defaultValue is overwritten by the check result, so the caller's value comes back only
		// when the check throws; if logging that throwable also throws, its stack trace is
		// printed.
		try {
			if(getPackageManager(context).checkPermission(permissionStr, context.getPackageName()) == PackageManager.PERMISSION_GRANTED){
				defaultValue = true;
			}else{
				defaultValue = false;
			}
		} catch (Throwable throwable) {
			try {
				ErrorLogger.Holder.instance.config.logger.log(Log.INFO, null, null, throwable);
			} catch (Throwable throwable1) {
				throwable1.printStackTrace();
			}
		}
 
		return defaultValue;
	}
	
	
	public static PackageManager getPackageManager(Context context) {
		// Caches the PackageManager of the first non-null context; later contexts are ignored
		// unless the field is set back to null.
		if (packageManager == null) {
			packageManager = context.getPackageManager();
		}
		return packageManager;
	}
	
	public static String getBrand() {
		try {
			String str = Build.BRAND;
			// Build.BRAND is replaced by Build.MANUFACTURER when it is empty or the literal
			// "unknown".
			if (TextUtils.isEmpty(str) || str.equals("unknown"))
				str = Build.MANUFACTURER;
			return str;
		} catch (Throwable throwable) {
			ErrorLogger.report(throwable);
		}
		return "";

	}

	public static boolean isNetworkAvailable(Context context, boolean defaultValue) {
		try {
			// Any throwable in this block returns defaultValue.
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// No active network gives false, not defaultValue.
			return null != networkInfo && networkInfo.isAvailable();
		} catch (Throwable throwable) {
			return defaultValue;
		}
	}

	public static HashMap<String, String> cache = new HashMap<String, String>();

	public static String getMapValue(HashMap<String, String> map, String key) {
		// Checks for the key, not for a value, so a missing key gives "" while a key mapped to
		// null returns null.
		if (map.containsKey(key)) {
			return map.get(key);
		}
		return "";
	}

	public static DeviceInfo deviceInfo;

	@Java2C.Method2C
	public static native String a(Context context);

	@Java2C.Method2C
	public static native DeviceInfo d(Context context);

	@Java2C.Method2C
	public static native String e();

	@Java2C.Method2C
	private static native boolean f(Context context);

	@Java2C.Method2C
	public static native String a();

	@Java2C.Method2C
	public static native long e(Context context);

	@Java2C.Method2C
	public static native PackageInfo b(String packageName);

	@Java2C.Method2C
	public static native String b(Context context);

	@Java2C.Method2C
	public static native long h();
	@Java2C.Method2C
	public static native String d();
	@Java2C.Method2C
	public static native String f();
	@Java2C.Method2C
	public static native String g();
	@Java2C.Method2C
	public static native String a(String value);
	@Java2C.Method2C
	public static native boolean i();
}
