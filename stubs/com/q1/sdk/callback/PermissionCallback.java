/*
 * Stand-in for the Q1 platform SDK's PermissionCallback: the answer to a permission request.
 */
package com.q1.sdk.callback;

public interface PermissionCallback {

    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);

    void onPermissionDeniedPermanently(String permission);
}
