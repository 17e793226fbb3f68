/*
 * Turns a numeric plug-in type into an instance through manifest meta-data and reflection,
 * returning null instead of throwing.
 */
package com.DRALATIA.Activity;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Creates the plug-in class that the manifest's meta-data "YZ_PLUGIN_<type>" names for a plug-in
 * type, or null when none is configured.
 */
public class PluginFactory
{
	private static PluginFactory instance = null;

	public static PluginFactory getInstance()
	{
		if(instance == null) instance = new PluginFactory();
		return instance;
	}

	public Object initPlugin(int type)
	{
		// The value is read as a string (type 0), so type 3 looks up YZ_PLUGIN_3. With no current
		// activity the read fails to "", and no plug-in is made.
		String className = Utils.getMetaValue(UnityPlayer.currentActivity, "YZ_PLUGIN_" + type, 0);
		if("".equals(className))
		{
			return null;
		}
		try
		{
			// The class needs a no-argument constructor it can reach; any failure, a missing class
			// included, is logged under YZTag and gives null.
			return Class.forName(className).getDeclaredConstructor().newInstance();
		}catch(Exception e)
		{
			Log.e("YZTag", "initPlugin " + className + " failed: " + e);
			return null;
		}
	}
}
