/*
 * Matches a JSON string by handing its text to a stored version predicate, and serialises that
 * predicate under version_matches; equality and hashing depend only on the predicate.
 */
package app.matcher;

import json.JsonObject;
import json.JsonValue;
import json.Matcher;
import version.VersionPredicate;

public class VersionMatcher extends Matcher {

    private final VersionPredicate predicate;

    public VersionMatcher(VersionPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public JsonValue toJson() {
        return JsonObject.builder()
                .put("version_matches", predicate)
                .build()
                .toJsonValue();
    }

    @Override
    protected boolean matches(JsonValue json, boolean ignoreCase) {
        // Non-string values fail without calling the predicate, and ignoreCase plays no part.
        return json.isString() && predicate.apply(json.asStringValue());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final VersionMatcher that = (VersionMatcher) o;

        return predicate.equals(that.predicate);
    }

    @Override
    public int hashCode() {
        return predicate.hashCode();
    }
}
