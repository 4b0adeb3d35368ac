// Stand-in for Urban Airship's AirshipNotificationProvider (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); it holds the options it would build notifications from; only the members the app calls.
package com.urbanairship.push.notifications;

import android.content.Context;

import com.urbanairship.AirshipConfigOptions;

public class AirshipNotificationProvider implements NotificationProvider {
    private final Context context;
    private final AirshipConfigOptions configOptions;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.context = context.getApplicationContext();
        this.configOptions = configOptions;
    }
}
