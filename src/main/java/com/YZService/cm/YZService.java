/*
 * Bound service whose binder does the relaunch: it unbinds the caller's connection, then starts
 * the launcher activity through the service's own context.
 */
package com.YZService.cm;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * Bound by MainActivity.Restart. Once the game's activity has stopped, the binder restarts the
 * app from its launcher activity.
 */
public class YZService extends Service
{
	private final MyBinder m_binder = new MyBinder();

	@Override
	public IBinder onBind(Intent intent)
	{
		return m_binder;
	}

	public class MyBinder extends Binder
	{
		public void startRestart(Activity activity, ServiceConnection connection)
		{
			Log.d("YZTag", "YZService startRestart");
			activity.unbindService(connection);
			Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			// NEW_TASK is required to start an activity from outside an activity context;
			// CLEAR_TASK removes the old task's activities.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
	}
}
