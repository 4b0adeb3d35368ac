// Stand-in for Urban Airship's NotificationActionButtonInfo (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); the tapped button's id.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
    private final String buttonId;

    public NotificationActionButtonInfo(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonId() {
        return buttonId;
    }
}
