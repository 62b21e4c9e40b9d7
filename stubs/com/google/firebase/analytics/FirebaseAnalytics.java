// Stand-in for the analytics service (not served): records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // Returns a new object on each call, unlike Firebase, where getInstance returns one shared
        // instance.
        return new FirebaseAnalytics();
    }
}
