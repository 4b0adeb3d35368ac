/*
 * Matches numbers within optional inclusive bounds and serialises them as at_least and at_most. A
 * null bound is not checked, so with both null every value matches, even a non-number; once either
 * bound is set, any non-number fails.
 */
package app.matcher;

import json.JsonObject;
import json.JsonValue;
import json.Matcher;

public class RangeMatcher extends Matcher {

    private final Double atLeast;
    private final Double atMost;

    public RangeMatcher(Double atLeast, Double atMost) {
        this.atLeast = atLeast;
        this.atMost  = atMost;
    }

    @Override
    public JsonValue toJson() {
        return JsonObject.builder()
                .put("at_least", atLeast)
                .put("at_most",  atMost)
                .build()
                .toJsonValue();
    }

    @Override
    protected boolean matches(JsonValue json, boolean ignoreCase) {
        if (atLeast != null) {
            // The || short-circuits, so asDouble is only reached for numbers. With atLeast 1 and
            // atMost 5, the value 5 passes, 5.5 fails the upper test and 0.5 fails this one.
            if (!json.isNumber() || json.asDouble(0d) < atLeast) {
                return false;
            }
        }
        if (atMost != null) {
            if (!json.isNumber() || json.asDouble(0d) > atMost) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final RangeMatcher that = (RangeMatcher) o;

        if (atLeast != null ? !atLeast.equals(that.atLeast) : that.atLeast != null) return false;
        return atMost != null ? atMost.equals(that.atMost) : that.atMost == null;
    }

    @Override
    public int hashCode() {
        int result = atLeast != null ? atLeast.hashCode() : 0;
        result = 31 * result + (atMost != null ? atMost.hashCode() : 0);
        return result;
    }
}
