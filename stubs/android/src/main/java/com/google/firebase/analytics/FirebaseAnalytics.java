// Stand-in for Firebase Analytics: logged events go to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Only logs the name and bundle under the tag Analytics, where Firebase Analytics queues the
     * event for upload.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", name + " " + params);
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String PURCHASE = "purchase";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String CONTENT_TYPE = "content_type";
        public static final String CURRENCY = "currency";
        public static final String QUANTITY = "quantity";
        public static final String PRICE = "price";
        public static final String SUCCESS = "success";

        private Param() {
        }
    }
}
