// Stand-in for Firebase Messaging: the token is made once per install and kept in the app's SharedPreferences.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        // Firebase finds the app by itself; here through the process' application.
        SharedPreferences preferences = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_messaging", 0);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
