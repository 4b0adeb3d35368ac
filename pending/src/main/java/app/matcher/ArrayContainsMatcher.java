/*
 * Matches a JSON array against a stored element predicate, either at one fixed position or at any
 * position, and serialises that setup under array_contains and index. Equality and hashing cover
 * both the predicate and the optional index, so two matchers with the same predicate but different
 * index values are not equal.
 */
package app.matcher;

import json.JsonArray;
import json.JsonObject;
import json.JsonPredicate;
import json.JsonValue;
import json.Matcher;

public class ArrayContainsMatcher extends Matcher {

    private final JsonPredicate predicate;
    /**
     * Null means every element is searched; otherwise only this zero-based position is tested.
     */
    private final Integer        index;

    public ArrayContainsMatcher(JsonPredicate predicate, Integer index) {
        this.predicate = predicate;
        this.index     = index;
    }

    @Override
    public JsonValue toJson() {
        return JsonObject.builder()
                .put("array_contains", predicate)
                .put("index",          index)
                .build()
                .toJsonValue();
    }

    @Override
    protected boolean matches(JsonValue json, boolean ignoreCase) {
        if (!json.isArray()) {
            return false;
        }

        final JsonArray array = json.asArray();
        // For [1, 2, 3] with index 1, only 2 is passed to the predicate; index 3 or -1 falls
        // outside the array and yields false without calling it.
        if (index != null) {
            if (index >= 0 && index < array.size()) {
                return predicate.apply(array.get(index));
            }
            return false; // out of bounds
        }

        // Stops at the first element the predicate accepts; an empty array returns false.
        for (final JsonValue element : array) {
            if (predicate.apply(element)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ArrayContainsMatcher that = (ArrayContainsMatcher) o;

        if (index != null ? !index.equals(that.index) : that.index != null) return false;
        return predicate.equals(that.predicate);
    }

    @Override
    public int hashCode() {
        int result = index != null ? index.hashCode() : 0;
        result = 31 * result + predicate.hashCode();
        return result;
    }
}
