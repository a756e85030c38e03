// Stand-in for Firebase Crashlytics: while collection is on, what it is given goes to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) Log.i("Crashlytics", message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e("Crashlytics", "non-fatal", throwable);
    }
}
