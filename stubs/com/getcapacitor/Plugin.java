// Stand-in for Capacitor's Plugin base class (the Capacitor runtime can't be had here): the host
// hands in the activity, then calls handleOnStart() when the activity starts.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        // Capacitor's Plugin asks its bridge for this; the stub returns the activity.
        return activity;
    }

    protected void handleOnStart() {
    }
}
