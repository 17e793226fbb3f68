/*
 * Tests SystemInfo's device queries under Robolectric. The permission and network checks take a
 * default that comes back when the system refuses. brokenContext provokes that refusal by throwing
 * SecurityException from both the package manager and the system services. SystemInfo keeps the
 * first PackageManager it gets in a static field, so setUp clears it, and a test that needs a
 * fresh lookup clears it again.
 */
package com.zx.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SystemInfo.packageManager = null;
    }

    /** A context whose services fail, as on a device that refuses them. */
    private ContextWrapper brokenContext() {
        return new ContextWrapper(app) {
            @Override
            public PackageManager getPackageManager() {
                throw new SecurityException("refused");
            }

            @Override
            public Object getSystemService(String name) {
                throw new SecurityException("refused");
            }
        };
    }

    @Test
    public void supportedAbisEachEndWithComma() {
        // Build.SUPPORTED_ABIS is static, so the original array is saved here and restored in
        // finally.
        String[] abis = Build.SUPPORTED_ABIS;
        try {
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a", "armeabi-v7a"});
            // Every ABI is followed by a comma, the last one included; an empty array gives an
            // empty string.
            assertEquals("arm64-v8a,armeabi-v7a,", SystemInfo.getSupportedAbis());
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[0]);
            assertEquals("", SystemInfo.getSupportedAbis());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
        }
    }

    @Test
    public void hasPermissionChecksPackageOrLogsAndDefaults() {
        // The third argument is the failure default. INTERNET is expected granted despite a false
        // default and CAMERA refused despite a true one, so both answers come from the package
        // manager.
        assertTrue(SystemInfo.hasPermission(app, Manifest.permission.INTERNET, false));
        assertFalse(SystemInfo.hasPermission(app, Manifest.permission.CAMERA, true));
        // The calls above cached the app's package manager. Without this reset, brokenContext's
        // refusing getPackageManager would never run, so there would be no default true and no
        // ErrorLogger line carrying the exception text.
        SystemInfo.packageManager = null;
        assertTrue(SystemInfo.hasPermission(brokenContext(), Manifest.permission.INTERNET, true));
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").get(0).msg.contains("refused"));
    }

    @Test
    public void brandFallsBackToManufacturer() {
        // A real brand is kept; "unknown" or an empty brand falls back to the manufacturer.
        ShadowBuild.setBrand("acme");
        ShadowBuild.setManufacturer("AcmeCorp");
        assertEquals("acme", SystemInfo.getBrand());
        ShadowBuild.setBrand("unknown");
        assertEquals("AcmeCorp", SystemInfo.getBrand());
        ShadowBuild.setBrand("");
        assertEquals("AcmeCorp", SystemInfo.getBrand());
    }

    @Test
    public void networkAvailabilityOrDefault() {
        // Robolectric's default active network counts as available despite a false default. With
        // no active network the answer is false despite a true default, and a context whose
        // getSystemService throws yields the default.
        assertTrue(SystemInfo.isNetworkAvailable(app, false));
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(SystemInfo.isNetworkAvailable(app, true));
        assertTrue(SystemInfo.isNetworkAvailable(brokenContext(), true));
    }

    @Test
    public void mapValueMissingIsEmpty() {
        HashMap<String, String> map = new HashMap<>();
        map.put("a", "1");
        map.put("b", null);
        // A key mapped to null gives null, unlike an absent key, which gives an empty string.
        assertEquals("1", SystemInfo.getMapValue(map, "a"));
        assertNull(SystemInfo.getMapValue(map, "b"));
        assertEquals("", SystemInfo.getMapValue(map, "c"));
    }

    @Test
    public void packageManagerIsCachedFromFirstContext() {
        // The second call returns the first context's manager without calling brokenContext's
        // throwing getPackageManager.
        PackageManager first = SystemInfo.getPackageManager(app);
        assertSame(first, SystemInfo.getPackageManager(brokenContext()));
    }
}
