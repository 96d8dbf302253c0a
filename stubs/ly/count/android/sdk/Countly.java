/*
 * Keeps one shared instance. Once init has set a server URL and app key, it adds each recorded
 * event to a list, along with the device ID current at that moment.
 */
package ly.count.android.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Countly analytics SDK (the served Countly package no longer has these calls): it
 * keeps the recorded events in memory instead of sending them to the Countly server.
 */
public class Countly {

    /** One recorded event. */
    public static final class Event {
        public final String key;
        public final Map<String, String> segmentation;
        public final int count;
        public final double sum;
        public final double duration;
        public final String deviceId;

        Event(String key, Map<String, String> segmentation, int count, double sum, double duration, String deviceId) {
            this.key = key;
            this.segmentation = segmentation;
            this.count = count;
            this.sum = sum;
            this.duration = duration;
            this.deviceId = deviceId;
        }
    }

    private static final Countly INSTANCE = new Countly();

    private final List<Event> events = new ArrayList<>();
    private String serverUrl;
    private String appKey;
    private String deviceId;
    private int startedActivities;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public synchronized Countly init(Context context, String serverUrl, String appKey) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        return this;
    }

    public synchronized boolean isInitialized() {
        return serverUrl != null && appKey != null;
    }

    /**
     * This does nothing here, whereas Countly's enableCrashReporting installs a handler that
     * reports uncaught exceptions.
     */
    public Countly enableCrashReporting() {
        return this;
    }

    public Countly setLoggingEnabled(boolean enableLogging) {
        return this;
    }

    public synchronized void onStart(Activity activity) {
        startedActivities++;
    }

    public synchronized void onStop() {
        startedActivities--;
    }

    public synchronized void changeDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void recordEvent(String key) {
        recordEvent(key, null, 1, 0, 0);
    }

    public void recordEvent(String key, Map<String, String> segmentation, int count) {
        recordEvent(key, segmentation, count, 0, 0);
    }

    public void recordEvent(String key, Map<String, String> segmentation, int count, double sum) {
        recordEvent(key, segmentation, count, sum, 0);
    }

    public synchronized void recordEvent(String key, Map<String, String> segmentation, int count, double sum, double duration) {
        if (!isInitialized()) throw new IllegalStateException("Countly.sharedInstance().init must be called before recordEvent");
        events.add(new Event(key, segmentation, count, sum, duration, deviceId));
    }

    /** The events recorded so far, oldest first. */
    public synchronized List<Event> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
