// Stand-in for Capacitor's PluginCall (the Capacitor runtime can't be had here): one call from
// JavaScript, its data, and what the plugin resolved or rejected it with.
package com.getcapacitor;

public class PluginCall {

    private final JSObject data;
    private JSObject resolved;
    private String rejected;

    public PluginCall(JSObject data) {
        this.data = data;
    }

    public JSObject getData() {
        return data;
    }

    public boolean hasOption(String name) {
        return data.has(name);
    }

    private <T> T get(String name, Class<T> type) {
        Object value = data.opt(name);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public String getString(String name) {
        return get(name, String.class);
    }

    public Double getDouble(String name) {
        return get(name, Double.class);
    }

    public Integer getInt(String name) {
        return get(name, Integer.class);
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        // Only stores the result; Capacitor's PluginCall sends resolve and reject back to
        // JavaScript through the bridge.
        resolved = result;
    }

    public void reject(String message) {
        rejected = message;
    }

    public JSObject getResolved() {
        return resolved;
    }

    public String getRejected() {
        return rejected;
    }
}
