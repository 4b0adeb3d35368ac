// Stand-in for the Facebook SDK's LoggingBehavior (the SDK is not served): the kinds of SDK
// logging; only the constants the app names.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS,
    APP_EVENTS
}
