/*
 * Tests whether a JSON value equals a stored expected value and serialises itself under equals.
 * Without ignoreCase it uses plain equality; with it, a recursive comparison treats only strings
 * case-insensitively, compares arrays element by element in order and objects key by key, and uses
 * equals for every other kind.
 */
package app.matcher;

import json.JsonArray;
import json.JsonObject;
import json.JsonValue;
import json.Matcher;

import java.util.Map;

public class EqualsMatcher extends Matcher {

    private final JsonValue expected;

    public EqualsMatcher(JsonValue expected) {
        this.expected = expected;
    }

    @Override
    public JsonValue toJson() {
        return JsonObject.builder()
                .put("equals", expected)
                .build()
                .toJsonValue();
    }

    @Override
    protected boolean matches(JsonValue json, boolean ignoreCase) {
        return deepMatches(expected, json, ignoreCase);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final EqualsMatcher that = (EqualsMatcher) o;

        return expected.equals(that.expected);
    }

    @Override
    public int hashCode() {
        return expected.hashCode();
    }

    /**
     * Null on either side is replaced by JsonValue.ABSENT first, so null and ABSENT compare as the
     * same value. The expected value's kind picks the branch, and an actual value of another kind
     * returns false.
     */
    public boolean deepMatches(JsonValue expected, JsonValue actual, boolean ignoreCase) {
        expected = expected != null ? expected : JsonValue.ABSENT;
        actual   = actual   != null ? actual   : JsonValue.ABSENT;

        // shortcut
        if (!ignoreCase) {
            // Without ignoreCase the whole tree, nested values included, is compared by
            // JsonValue.equals.
            return expected.equals(actual);
        }

        // composite cases
        else if (expected.isString()) {
            if (actual.isString()) {
                return expected.asString().equalsIgnoreCase(actual.asStringValue());
            } else {
                return false;
            }
        }
        else if (expected.isArray()) {
            if (actual.isArray()) {
                final JsonArray expectedArray = expected.asArray();
                final JsonArray actualArray   = actual.asArray();
                // Arrays of different length fail before any recursion; ["A","b"] matches
                // ["a","B"] with ignoreCase but not ["a"].
                if (expectedArray.size() != actualArray.size()) {
                    return false;
                }

                for (int i = 0; i < expectedArray.size(); i++) {
                    if (!deepMatches(expectedArray.get(i), actualArray.get(i), ignoreCase)) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
        else if (expected.isObject()) {
            if (actual.isObject()) {
                final JsonObject expectedObject = expected.asObject();
                final JsonObject actualObject   = actual.asObject();
                // With equal sizes, finding every expected key in the actual object leaves no room
                // for extra keys in it.
                if (expectedObject.size() != actualObject.size()) {
                    return false;
                }

                for (final Map.Entry<String, JsonValue> entry : expectedObject) {
                    if (!actualObject.containsKey(entry.getKey())) {
                        return false;
                    }
                    if (!deepMatches(actualObject.get(entry.getKey()), entry.getValue(), ignoreCase)) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        // basic case
        else {
            return expected.equals(actual);
        }
    }
}
