/*
 * Stand-in for Google Analytics' Tracker: no analytics service is reached from here, so it records
 * the screen name and the hits sent, and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public static final String SCREEN_NAME = "&cd";

    public final List<Map<String, String>> sent = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put(SCREEN_NAME, screenName);
        sent.add(hit);
    }
}
