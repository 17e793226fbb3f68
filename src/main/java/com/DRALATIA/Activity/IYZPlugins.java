/*
 * Contract between MainActivity and a plug-in: Init receives the activity, and AppendEvent
 * receives each game event with the login type.
 */
package com.DRALATIA.Activity;

import android.app.Activity;

/**
 * A plug-in that MainActivity starts and hands the game's events to.
 */
public interface IYZPlugins
{
	void Init(Activity activity);

	void AppendEvent(byte eventType, String eventName, String[] params, String loginType);
}
