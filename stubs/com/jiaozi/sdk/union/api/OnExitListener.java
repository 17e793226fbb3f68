/*
 * Stand-in for the Jiaozi union channel SDK's OnExitListener: the player confirmed leaving the game.
 */
package com.jiaozi.sdk.union.api;

public interface OnExitListener {
    void onSdkExit();
}
