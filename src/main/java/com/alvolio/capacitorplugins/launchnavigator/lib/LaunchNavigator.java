/*
 * Turns the options of a JavaScript navigate call into a view intent and starts it, but only for
 * one of the two apps in APPS and only once the package manager shows that app installed.
 * navigate() picks the destination first, with coordinates before a name. It then builds one of
 * three URIs: a geo URI when no app is named, a Google Maps directions link, or a Waze link. The
 * intent is pinned to that app's package. isAppAvailable() is the single installed-check, and
 * getAvailableApps() repeats it for every key of APPS.
 */
package com.alvolio.capacitorplugins.launchnavigator.lib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.getcapacitor.JSObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens a navigation app at a destination, and tells which of the known apps are installed.
 */
public class LaunchNavigator {

    private static final String GOOGLE_MAPS = "google_maps";
    private static final String WAZE = "waze";

    /** The apps it knows, by the name that JavaScript uses, to their Android package. */
    private static final Map<String, String> APPS = new LinkedHashMap<>();

    static {
        // These puts fix the order in which getAvailableApps() adds its keys, because the map is a
        // LinkedHashMap.
        APPS.put(GOOGLE_MAPS, "com.google.android.apps.maps");
        APPS.put(WAZE, "com.waze");
    }

    private final Context context;
    private String googleApiKey;

    public LaunchNavigator(Context context) {
        this.context = context;
    }

    public void setGoogleApiKey(String key) {
        googleApiKey = key;
    }

    public boolean isAppAvailable(String appName) {
        String packageName = APPS.get(appName);
        if (packageName == null) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException, which is the only way a known app
            // reports false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public JSObject getAvailableApps() {
        JSObject apps = new JSObject();
        for (String appName : APPS.keySet()) {
            apps.put(appName, isAppAvailable(appName));
        }
        return apps;
    }

    /**
     * Starts the app named by the option "app", or lets Android choose one when it is absent.
     *
     * @return null once the app is started, else the error message.
     */
    public String navigate(JSObject options) {
        String coordinates = coordinates(options, "destinationLat", "destinationLon");
        // optString gives null for an absent key and Uri.encode passes null through, so name is
        // null without a destination name; otherwise spaces become %20, as "Berlin Mitte" becomes
        // Berlin%20Mitte.
        String name = Uri.encode(options.optString("destinationName", null));
        String destination = coordinates != null ? coordinates : name;
        if (destination == null) {
            return "No destination given";
        }
        String app = options.optString("app", null);
        String packageName = APPS.get(app);

        String uri;
        if (app == null) {
            // With 52.52, 13.405 and "Berlin Mitte" this gives
            // geo:52.52,13.405?q=52.52,13.405(Berlin%20Mitte); with the name alone it gives
            // geo:0,0?q=Berlin%20Mitte.
            uri = coordinates == null ? "geo:0,0?q=" + name
                    : "geo:" + coordinates + "?q=" + coordinates + (name == null ? "" : "(" + name + ")");
        } else if (packageName == null) {
            return "Unknown app: " + app;
        } else if (!isAppAvailable(app)) {
            return "App is not installed: " + app;
        } else if (app.equals(GOOGLE_MAPS)) {
            // Start coordinates win over startName, the same rule the destination follows.
            String start = coordinates(options, "startLat", "startLon");
            if (start == null) {
                start = Uri.encode(options.optString("startName", null));
            }
            String mode = options.optString("transportMode", null);
            // The destination is coordinates or the encoded name; destinationLat 52 arrives as
            // "52.0" because coordinates() goes through optDouble.
            uri = "https://www.google.com/maps/dir/?api=1&destination=" + destination
                    + (start == null ? "" : "&origin=" + start)
                    + (mode == null ? "" : "&travelmode=" + Uri.encode(mode));
        } else {
            uri = "https://waze.com/ul?" + (coordinates != null ? "ll=" + coordinates : "q=" + name) + "&navigate=yes";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // packageName is null when no app is named, so any app that handles the geo URI may take
        // the intent.
        intent.setPackage(packageName);
        // Starting an activity from a context that is not an activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when nothing handles the intent; it is
        // not caught here and reaches the caller.
        context.startActivity(intent);
        return null;
    }

    /** "lat,lon" when both options are given, else null. */
    private static String coordinates(JSObject options, String latKey, String lonKey) {
        // A latitude without a longitude counts as no coordinates, so {destinationLat:52.52} falls
        // back to the name.
        if (!options.has(latKey) || !options.has(lonKey)) {
            return null;
        }
        return options.optDouble(latKey) + "," + options.optDouble(lonKey);
    }
}
