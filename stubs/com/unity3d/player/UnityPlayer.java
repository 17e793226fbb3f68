/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). The engine is
 * not rebuilt: this view shows nothing, and UnitySendMessage logs what the game would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static final String TAG = "Unity";
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
    }

    /**
     * Unity resumes its engine here, but this stub only logs, as windowFocusChanged also does.
     */
    public void resume() {
        Log.d(TAG, "player resumed");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "player focus: " + hasFocus);
    }
}
