// Stand-in for Capacitor's JSObject (the Capacitor runtime can't be had here): a JSON object
// whose put methods throw no checked exception.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    public JSObject() {
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    private JSObject set(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // This stub throws here; Capacitor's JSObject ignores the JSONException and returns
            // itself.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSObject put(String key, String value) {
        return set(key, value);
    }

    @Override
    public JSObject put(String key, double value) {
        return set(key, value);
    }

    @Override
    public JSObject put(String key, boolean value) {
        return set(key, value);
    }
}
