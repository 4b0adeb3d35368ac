// Stand-in for Urban Airship's NotificationProvider (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); only the type the app passes.
package com.urbanairship.push.notifications;

public interface NotificationProvider {
}
