package processing.test.trigonometrycircleandroid;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: keeps one analytics tracker per name, made on first use.
 */
public class Analytics extends Application {
    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    /**
     * Synchronized so that two threads asking at once for a new name get one shared tracker, not
     * two.
     */
    public synchronized Tracker getTracker(TrackerName trackerName) {
        if (!trackers.containsKey(trackerName)) {
            trackers.put(trackerName, new Tracker());
        }
        return trackers.get(trackerName);
    }
}
