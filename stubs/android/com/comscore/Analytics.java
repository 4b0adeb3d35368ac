// Stand-in for comScore's audience measurement (android-analytics is served, but its work is done in
// libcomScore.so, an Android-only native library the host can't load): it measures and sends nothing;
// only the members the app calls.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration configuration = new Configuration();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
    }
}
