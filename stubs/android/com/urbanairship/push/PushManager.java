// Stand-in for Urban Airship's PushManager (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); the listener, provider and user setting are held; only the members the app calls,
// and openNotification: what the device does when the user opens a push (a test's own call here).
package com.urbanairship.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.notifications.NotificationProvider;

public class PushManager {
    private NotificationListener notificationListener;
    private NotificationProvider notificationProvider;
    private boolean userNotificationsEnabled;

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        this.notificationProvider = provider;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    /**
     * The user opens a posted push: the app's listener hears of it first; then its deep link action opens the
     * link in the app, or, with none, the app starts unless the listener handled the opening.
     */
    public void openNotification(Context context, PushMessage message) {
        boolean handled = notificationListener != null && notificationListener.onNotificationOpened(new NotificationInfo(message));
        ActionValue deepLink = message.getActions().get("deep_link_action");
        if (deepLink == null) {
            deepLink = message.getActions().get("^d");
        }
        Intent intent;
        if (deepLink != null && deepLink.getString() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.getString())).setPackage(context.getPackageName());
        } else if (!handled) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            return;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
