/*
 * Default IYZPlugins implementation that only writes Init and each AppendEvent to the log under
 * the tag YZTag.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * The fallback plug-in: keeps the activity and logs each event.
 */
public class SimplePluginsUser implements IYZPlugins
{
	private Activity m_activity = null;

	@Override
	public void Init(Activity activity)
	{
		m_activity = activity;
		Log.d("YZTag", "SimplePluginsUser Init:" + activity.getClass().getName());
	}

	@Override
	public void AppendEvent(byte eventType, String eventName, String[] params, String loginType)
	{
		// For example type 1, name level, params {"3"} and Guest log "AppendEvent type:1
		// name:level params:[3] loginType:Guest". Null params print as null.
		Log.d("YZTag", "AppendEvent type:" + eventType + " name:" + eventName + " params:" + Arrays.toString(params) + " loginType:" + loginType);
	}
}
