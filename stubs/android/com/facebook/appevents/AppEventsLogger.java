// Stand-in for the Facebook SDK's AppEventsLogger (the SDK is not served): an app event is not
// sent anywhere; with the APP_EVENTS logging behaviour on, it is written to the log. Only the
// members the app calls.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) {
            Log.d("AppEventsLogger", "app event " + eventName + " " + parameters);
        }
    }
}
