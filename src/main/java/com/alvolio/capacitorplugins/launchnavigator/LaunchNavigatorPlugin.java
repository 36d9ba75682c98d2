/*
 * Bridges JavaScript calls to a LaunchNavigator helper held in the shared launchNavigator field.
 * handleOnStart builds that helper and gives it a Google API key read from the app's manifest
 * meta-data. The three plugin methods rely on that field having been assigned. navigate copies the
 * recognised call options into a fresh JSObject, hands it to the helper and maps a returned error
 * string to a rejection. availableApps and isAppAvailable resolve with the helper's answers.
 */
package com.alvolio.capacitorplugins.launchnavigator;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alvolio.capacitorplugins.launchnavigator.lib.LaunchNavigator;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LaunchNavigator")
public class LaunchNavigatorPlugin extends Plugin {

    private static final String DESTIONATION_LAT = "destinationLat";
    private static final String DESTIONATION_LON = "destinationLon";
    private static final String DESTIONATION_NAME = "destinationName";
    private static final String START_LAT = "startLat";
    private static final String START_LON = "startLon";
    private static final String START_NAME = "startName";
    private static final String TRANSPORT_MODE = "transportMode";

    private static final String MANIFEST_API_KEY = "launchnavigator.GOOGLE_API_KEY";

    private static final String LOG_TAG = "LaunchNavigatorPlugin";

    private LaunchNavigator launchNavigator;

    @Override
    protected void handleOnStart() {
        Log.i(LOG_TAG, "handleOnStart() called");
        // The helper is constructed before the key lookup, so a failure while reading meta-data
        // leaves it in place but with no key set; the exception is only logged.
        try {
            launchNavigator = new LaunchNavigator(getContext());
            ApplicationInfo app = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            // When the manifest has no meta-data, metaData is null and this call throws into the
            // catch below.
            String apiKey = app.metaData.getString(MANIFEST_API_KEY);
            launchNavigator.setGoogleApiKey(apiKey);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    @PluginMethod
    public void navigate(PluginCall call) {
        JSObject options = new JSObject();
        Log.i(LOG_TAG, "Received call data in navigate(): " + call.getData().toString());

        // Only keys present in the call are copied, so absent options stay absent instead of being
        // sent as null.
        if (call.hasOption(DESTIONATION_LAT)) {
            // Falls back to getInt when getDouble yields null, so a numeric value that getDouble
            // does not return is still passed on, as an Integer.
            options.put(DESTIONATION_LAT, call.getDouble(DESTIONATION_LAT) != null ? call.getDouble(DESTIONATION_LAT) : call.getInt(DESTIONATION_LAT));
        }
        if (call.hasOption(DESTIONATION_LON)) {
            options.put(DESTIONATION_LON, call.getDouble(DESTIONATION_LON) != null ? call.getDouble(DESTIONATION_LON) : call.getInt(DESTIONATION_LON));
        }
        if (call.hasOption("app")) {
            options.put("app", call.getString("app"));
        }
        if (call.hasOption(DESTIONATION_NAME)) {
            options.put(DESTIONATION_NAME, call.getString(DESTIONATION_NAME));
        }
        if (call.hasOption(START_LAT)) {
            options.put(START_LAT, call.getDouble(START_LAT) != null ? call.getDouble(START_LAT) : call.getInt(START_LAT));
        }
        if (call.hasOption(START_LON)) {
            options.put(START_LON, call.getDouble(START_LON) != null ? call.getDouble(START_LON) : call.getInt(START_LON));
        }
        if (call.hasOption(START_NAME)) {
            options.put(START_NAME, call.getString(START_NAME));
        }
        if (call.hasOption(TRANSPORT_MODE)) {
            options.put(TRANSPORT_MODE, call.getString(TRANSPORT_MODE));
        }

        // The helper returns null on success and an error message otherwise; a thrown exception is
        // turned into a message the same way.
        String err = null;
        try {
            err = launchNavigator.navigate(options);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
            // A failed launch rejects the call with the exception's message.
            err = e.getMessage() != null ? e.getMessage() : e.toString();
        }

        if (err == null) {
            call.resolve();
        } else {
            handleError(err, call);
        }
    }

    @PluginMethod
    public void availableApps(PluginCall call) {
        // The helper's result object is logged and returned to JavaScript unchanged.
        JSObject apps = launchNavigator.getAvailableApps();
        Log.i(LOG_TAG, apps.toString());
        call.resolve(apps);
    }

    @PluginMethod
    public void isAppAvailable(PluginCall call) {
        // Appending "" makes a missing appName log as the text null.
        Log.i(LOG_TAG, call.getString("appName") + "");
        boolean available = launchNavigator.isAppAvailable(call.getString("appName"));
        JSObject opts = new JSObject();
        opts.put("isAppAvailable", available);
        Log.i(LOG_TAG, opts.toString());
        call.resolve(opts);
    }

    /**
     * The error text becomes the rejection message that JavaScript receives.
     */
    private void handleError(String err, PluginCall call) {
        Log.e(LOG_TAG, err);
        call.reject(err);
    }
}
