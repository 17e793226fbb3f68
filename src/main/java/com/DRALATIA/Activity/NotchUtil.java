/*
 * Checks at run time whether the game's window sits under a display cutout.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class NotchUtil
{
	/**
	 * True when the window has a display cutout. Cutouts are reported from API 28.
	 */
	public static boolean isNotchScreen(Activity activity)
	{
		if(Build.VERSION.SDK_INT < 28)
		{
			return false;
		}
		View decorView = activity.getWindow().getDecorView();
		// Root insets are null until the decor view is attached, so a call before attachment
		// returns false.
		return decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null;
	}
}
