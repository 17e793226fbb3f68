/*
 * Resolves the launcher activity from the manifest at run time instead of naming a class, so it
 * runs whatever the build declares. The YZService binder is registered before launch, and the
 * looper is idled afterwards so start-up posts run before the final line prints.
 */
package com.DRALATIA.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.YZService.cm.YZService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts the app as Android would: the manifest's launcher intent, its activity through create,
 * start and resume, with the log printed. Run it with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // Makes Process.myPid() report the test JVM's real pid rather than Robolectric's default.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        Application app = RuntimeEnvironment.getApplication();
        // Android creates YZService when Restart binds it; Robolectric needs it registered.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, YZService.class),
                Robolectric.setupService(YZService.class).onBind(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate and resume, and makes the window visible.
        Robolectric.buildActivity(activity, launch).setup();
        // Runs tasks the activity posted to the main looper during start-up.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + launch.getComponent().flattenToShortString());
    }
}
