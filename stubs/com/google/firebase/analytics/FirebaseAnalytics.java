package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, which the registry does not serve: one instance per application
 * that records each event it is given, in order, instead of sending it.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context application;

    public final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics(Context application) {
        this.application = application;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) instance = new FirebaseAnalytics(application);
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only the name is kept and params is dropped; the library sends both.
        loggedEvents.add(name);
    }
}
