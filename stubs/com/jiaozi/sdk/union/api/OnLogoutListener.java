/*
 * Stand-in for the Jiaozi union channel SDK's OnLogoutListener: the account was logged out.
 */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnLogoutListener {
    void onLogout(Bundle bundle);
}
