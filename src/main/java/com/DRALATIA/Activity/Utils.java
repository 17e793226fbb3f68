/*
 * Static helpers for MainActivity: the battery broadcast filter and typed reads of application
 * meta-data.
 */
package com.DRALATIA.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils
{
	public static IntentFilter getFilter()
	{
		// ACTION_BATTERY_CHANGED is sticky, so registering with this filter also delivers the last
		// battery state at once.
		return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
	}

	/**
	 * The application's meta-data value as text. The type picks the Bundle getter: 1 int,
	 * 2 boolean, 3 float, anything else string. A missing key or a failed read gives "".
	 */
	public static String getMetaValue(Context context, String key, int type)
	{
		try
		{
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if(metaData == null || !metaData.containsKey(key))
			{
				return "";
			}
			switch(type)
			{
				case 1:
					return String.valueOf(metaData.getInt(key));
				case 2:
					return String.valueOf(metaData.getBoolean(key));
				case 3:
					return String.valueOf(metaData.getFloat(key));
				default:
					// getString gives null when the stored value is not a String. An integer key
					// such as 1000 therefore reads "" here but "1000" with type 1.
					String value = metaData.getString(key);
					return value == null ? "" : value;
			}
		}catch(Exception e)
		{
			return "";
		}
	}
}
