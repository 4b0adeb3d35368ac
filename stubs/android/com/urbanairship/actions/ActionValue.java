// Stand-in for Urban Airship's ActionValue (the SDK is not served; push messaging is a service not
// rebuilt here: channel id absent, no push arrives unless the app's own code posts it); an action's argument; only the members the app calls.
package com.urbanairship.actions;

public class ActionValue {
    private final Object value;

    public ActionValue(Object value) {
        this.value = value;
    }

    /** The value when it is a string, else null. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }
}
