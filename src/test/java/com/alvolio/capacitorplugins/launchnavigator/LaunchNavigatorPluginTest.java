/*
 * Drives LaunchNavigatorPlugin through its @PluginMethod methods with the helpers of
 * LaunchNavigatorExample, on a Robolectric activity where only Google Maps is installed at first.
 * Each test checks either the intent the activity was asked to start, with its URI and package, or
 * the text a call was rejected with. The expected strings therefore pin down how LaunchNavigator
 * formats coordinates and encodes names.
 */
package com.alvolio.capacitorplugins.launchnavigator;

import static com.alvolio.capacitorplugins.launchnavigator.LaunchNavigatorExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchNavigatorPluginTest {

    private Activity activity;
    private LaunchNavigatorPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Waze is left out here, so tests that need it install it first and the rejection tests
        // can see it missing.
        LaunchNavigatorExample.install(activity, "com.google.android.apps.maps");
        plugin = LaunchNavigatorExample.start(activity);
    }

    private Intent navigate(String data) throws Exception {
        // Fails the test on any rejection, then takes the intent the call started; taking it
        // removes it, so each navigate() returns its own intent.
        assertNull(call(plugin, "navigate", data).getRejected());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void navigateOpensGoogleMaps() throws Exception {
        Intent intent = navigate("{destinationLat:52,destinationLon:13.405,startName:'Alexanderplatz 1',"
                + "transportMode:'walking',app:'google_maps'}");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // 52 comes back as 52.0 through optDouble, and startName is used as origin, encoded,
        // because no start coordinates are given.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=52.0,13.405&origin=Alexanderplatz%201&travelmode=walking",
                intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
    }

    @Test
    public void navigateWithoutAppLeavesTheChoiceToAndroid() throws Exception {
        Intent intent = navigate("{destinationLat:52.52,destinationLon:13.405,destinationName:'Berlin Mitte'}");
        assertEquals("geo:52.52,13.405?q=52.52,13.405(Berlin%20Mitte)", intent.getDataString());
        // No app was named, so no package is set and Android may choose any app.
        assertNull(intent.getPackage());
        assertEquals("geo:0,0?q=Berlin%20Mitte", navigate("{destinationName:'Berlin Mitte'}").getDataString());
    }

    @Test
    public void navigateOpensWazeByCoordinatesOrName() throws Exception {
        LaunchNavigatorExample.install(activity, "com.waze");
        Intent intent = navigate("{destinationLat:52.52,destinationLon:13.405,app:'waze'}");
        assertEquals("https://waze.com/ul?ll=52.52,13.405&navigate=yes", intent.getDataString());
        assertEquals("com.waze", intent.getPackage());
        assertEquals("https://waze.com/ul?q=Berlin%20Mitte&navigate=yes",
                navigate("{destinationName:'Berlin Mitte',app:'waze'}").getDataString());
    }

    @Test
    public void navigateRejectsWithoutStartingAnything() throws Exception {
        // A latitude alone is not a destination, and there is no name to fall back on.
        assertEquals("No destination given", call(plugin, "navigate", "{destinationLat:52.52}").getRejected());
        assertEquals("Unknown app: here_maps", call(plugin, "navigate", "{destinationName:'Berlin',app:'here_maps'}").getRejected());
        // Waze is a known app but is not installed in setUp.
        assertEquals("App is not installed: waze", call(plugin, "navigate", "{destinationName:'Berlin',app:'waze'}").getRejected());
        // None of the three rejections may have started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // From here Robolectric fails intents that no registered activity resolves, so the geo
        // intent must come back as a rejection.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Robolectric's ActivityNotFoundException carries the intent's action as its message.
        assertEquals(Intent.ACTION_VIEW, call(plugin, "navigate", "{destinationName:'Berlin'}").getRejected());
    }

    @Test
    public void availableAppsListsEachKnownApp() throws Exception {
        // Keys follow the order of APPS, and waze is false because setUp installs only Google
        // Maps.
        assertEquals("{\"google_maps\":true,\"waze\":false}", call(plugin, "availableApps", "{}").getResolved().toString());
    }

    @Test
    public void isAppAvailableOnlyForInstalledKnownApps() throws Exception {
        String[][] cases = {{"{appName:'google_maps'}", "true"}, {"{appName:'waze'}", "false"}, {"{appName:'here_maps'}", "false"}};
        for (String[] c : cases) {
            // The input is the assertion message, so a failure names its case; an unknown app
            // resolves false instead of rejecting.
            assertEquals(c[0], "{\"isAppAvailable\":" + c[1] + "}", call(plugin, "isAppAvailable", c[0]).getResolved().toString());
        }
    }
}
