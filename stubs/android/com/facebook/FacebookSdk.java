// Stand-in for the Facebook SDK's FacebookSdk (the SDK is not served): its settings are kept in
// memory only, as nothing here sends to Facebook; only the members the app calls.
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);
    private static boolean autoLogAppEventsEnabled = true;
    private static boolean limitEventAndDataUsage = false;

    private FacebookSdk() {
    }

    public static synchronized void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static synchronized boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static synchronized boolean getLimitEventAndDataUsage() {
        return limitEventAndDataUsage;
    }

    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    public static synchronized boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return loggingBehaviors.contains(behavior);
    }
}
