// Stand-in for Urban Airship's Contact (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); the named user and attributes are kept in memory; only the members the app calls.
package com.urbanairship.contact;

import java.util.HashMap;
import java.util.Map;

public class Contact {
    private String namedUserId;
    private final Map<String, String> attributes = new HashMap<>();

    public synchronized void identify(String namedUserId) {
        this.namedUserId = namedUserId;
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(this);
    }

    synchronized void applyAttributes(Map<String, String> changes) {
        attributes.putAll(changes);
    }
}
