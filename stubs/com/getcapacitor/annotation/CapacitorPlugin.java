// Stand-in for Capacitor's CapacitorPlugin (the Capacitor runtime can't be had here): names the
// plugin for JavaScript.
package com.getcapacitor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CapacitorPlugin {
    /**
     * Required here; in Capacitor it defaults to empty and sits beside permissions elements.
     */
    String name();
}
