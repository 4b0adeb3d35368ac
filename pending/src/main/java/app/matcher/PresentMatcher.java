/*
 * Matches on whether a JSON value is absent, with the wanted state fixed at construction and
 * serialised under is_present; ignoreCase has no effect.
 */
package app.matcher;

import json.JsonObject;
import json.JsonValue;
import json.Matcher;

public class PresentMatcher extends Matcher {

    private final boolean present;

    public PresentMatcher(boolean present) {
        this.present = present;
    }

    @Override
    public JsonValue toJson() {
        return JsonObject.builder()
                .put("is_present", present)
                .build()
                .toJsonValue();
    }

    @Override
    protected boolean matches(JsonValue json, boolean ignoreCase) {
        // With present false only an absent value matches; with true, every other value does.
        if (present) {
            return !json.isAbsent();
        }else {
            return json.isAbsent();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PresentMatcher that = (PresentMatcher) o;

        return present == that.present;
    }

    @Override
    public int hashCode() {
        return (present ? 1 : 0);
    }
}
