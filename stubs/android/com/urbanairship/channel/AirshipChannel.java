// Stand-in for Urban Airship's AirshipChannel (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); only the members the app calls.
package com.urbanairship.channel;

public class AirshipChannel {
    /** No channel is ever registered with a push service here, so there is no id. */
    public String getId() {
        return null;
    }
}
