// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics; no
// firebase-crashlytics version is served by the Maven registry here). MainActivity logs a failed
// update flow to it. Crash reporting is an outside service: this stand-in sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Would add the message to the next crash report; no-op. */
    public void log(String message) {
    }
}
