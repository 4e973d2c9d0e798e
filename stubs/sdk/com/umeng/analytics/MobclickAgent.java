package com.umeng.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics SDK: nothing is sent anywhere; page starts and events are kept
 * in memory so a test can read them back.
 */
public class MobclickAgent {
    private static final List<String> startedPages = new ArrayList<String>();
    /** Each event as "eventId:label". */
    private static final List<String> events = new ArrayList<String>();

    public static synchronized void onPageStart(String page) {
        startedPages.add(page);
    }

    /**
     * Does nothing here, so no page duration is recorded, unlike Umeng.
     */
    public static void onPageEnd(String page) {
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
    }

    /** Session tracking, debug logging and crash catching have no effect in the stand-in. */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void setDebugMode(boolean enabled) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static synchronized List<String> getStartedPages() {
        return new ArrayList<String>(startedPages);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }

    public static synchronized void clear() {
        startedPages.clear();
        events.clear();
    }
}
