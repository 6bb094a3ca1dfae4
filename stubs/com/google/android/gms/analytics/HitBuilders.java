/*
 * Stand-in for Google Analytics' HitBuilders: builds the parameters of a screen-view hit for the
 * Tracker stand-in.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static final String HIT_TYPE = "&t";

    public static class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put(HIT_TYPE, "screenview");
            return params;
        }
    }
}
