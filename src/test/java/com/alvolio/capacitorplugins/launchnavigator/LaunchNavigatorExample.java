/*
 * Runs one plugin call by hand inside Robolectric and prints its outcome, and its static helpers
 * are shared with LaunchNavigatorPluginTest. install() registers fake packages with the shadow
 * package manager. start() wires the plugin to the activity as the host would. call() finds the
 * method by reflection and refuses any method that lacks @PluginMethod. Packages must be installed
 * before the call, since availability is read from the package manager while the call runs.
 */
package com.alvolio.capacitorplugins.launchnavigator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Capacitor's part on a Robolectric device: starts the plugin and hands it one call from
 * -Dmethod and -Ddata, with the packages in -Dinstalled on the device. The README shows how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchNavigatorExample {

    static void install(Activity activity, String packages) {
        // "".split(",") yields one empty string, so the empty default installs nothing, and "a,,b"
        // skips its empty entry.
        for (String packageName : packages.split(",")) {
            if (!packageName.isEmpty()) {
                PackageInfo info = new PackageInfo();
                info.packageName = packageName;
                shadowOf(activity.getPackageManager()).installPackage(info);
            }
        }
    }

    static LaunchNavigatorPlugin start(Activity activity) {
        LaunchNavigatorPlugin plugin = new LaunchNavigatorPlugin();
        plugin.setActivity(activity);
        plugin.handleOnStart();
        return plugin;
    }

    static PluginCall call(Plugin plugin, String method, String data) throws Exception {
        // Only a public method whose one parameter is a PluginCall matches; any other throws
        // NoSuchMethodException.
        Method target = plugin.getClass().getMethod(method, PluginCall.class);
        if (!target.isAnnotationPresent(PluginMethod.class)) {
            throw new NoSuchMethodException(method + " is no @PluginMethod");
        }
        // The tests pass lenient org.json text here, with unquoted keys and single-quoted strings.
        PluginCall call = new PluginCall(new JSObject(data));
        // An exception thrown by the plugin method arrives wrapped in InvocationTargetException.
        target.invoke(plugin, call);
        return call;
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends android.util.Log output to the console next to the printed result.
        ShadowLog.stream = System.out;
        install(activity, System.getProperty("installed", ""));
        LaunchNavigatorPlugin plugin = start(activity);
        String method = System.getProperty("method");
        PluginCall call = call(plugin, method, System.getProperty("data", "{}"));

        System.out.println(plugin.getClass().getAnnotation(CapacitorPlugin.class).name() + "." + method);
        System.out.println(call.getRejected() != null ? "rejected: " + call.getRejected() : "resolved: " + call.getResolved());
        // Gives null when the call started no activity, and consumes the intent it returns.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            System.out.println("started: " + intent.getDataString() + " in package " + intent.getPackage());
        }
    }
}
