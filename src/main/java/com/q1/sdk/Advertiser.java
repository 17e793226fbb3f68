/*
 * Builds a fresh AdParams for each event with only the relevant field set, then hands it to every
 * manager in list order. Until init has run the list is empty, so events sent earlier reach no
 * manager.
 */
package com.q1.sdk;

import android.app.Application;

import com.q1.sdk.common.platform.ad.BaseAdManager;
import com.q1.sdk.common.platform.ad.ToutiaoAdManagerImpl;
import com.q1.sdk.entity.AdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's ad module: starts each ad manager and passes the game's events on to all of them.
 * The application that init receives also serves the utils that need a context.
 */
public class Advertiser {

    private static Advertiser sInstance;
    private final List<BaseAdManager> mManagers = new ArrayList<>();
    private Application mApplication;

    public static synchronized Advertiser getInstance() {
        if (sInstance == null) {
            sInstance = new Advertiser();
        }
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void init(Application application) {
        // Stored before the managers start, so their init can already use the utils that read it.
        mApplication = application;
        // Cleared so that a second init does not leave two copies of each manager.
        mManagers.clear();
        mManagers.add(new ToutiaoAdManagerImpl());
        for (BaseAdManager manager : mManagers) {
            manager.init(application);
            // Each manager gets init and then initChannel before the next manager starts.
            manager.initChannel(application);
        }
    }

    public void purchase(int amount) {
        AdParams params = new AdParams();
        // The int widens to the double field, so 6 becomes 6.0.
        params.payNum = amount;
        for (BaseAdManager manager : mManagers) {
            manager.purchase(params);
        }
    }

    public void login(boolean success) {
        AdParams params = new AdParams();
        params.loginResult = success;
        for (BaseAdManager manager : mManagers) {
            manager.login(params);
        }
    }

    public void register(boolean success) {
        AdParams params = new AdParams();
        params.registerResult = success;
        for (BaseAdManager manager : mManagers) {
            manager.register(params);
        }
    }

    public void setUserUniqueId(String userId) {
        for (BaseAdManager manager : mManagers) {
            manager.setUserUniqueId(userId);
        }
    }

    public void onResume() {
        for (BaseAdManager manager : mManagers) {
            manager.onResume();
        }
    }

    public void onPause() {
        for (BaseAdManager manager : mManagers) {
            manager.onPause();
        }
    }
}
