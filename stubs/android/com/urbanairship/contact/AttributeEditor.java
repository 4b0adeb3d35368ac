// Stand-in for Urban Airship's AttributeEditor (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); the attributes set are written to the Contact on apply(); only the members the app calls.
package com.urbanairship.contact;

import java.util.HashMap;
import java.util.Map;

public class AttributeEditor {
    private final Contact contact;
    private final Map<String, String> changes = new HashMap<>();

    AttributeEditor(Contact contact) {
        this.contact = contact;
    }

    public AttributeEditor setAttribute(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public void apply() {
        contact.applyAttributes(changes);
    }
}
