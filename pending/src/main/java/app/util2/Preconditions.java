/*
 * Static helpers for three-way comparison of ints and longs (returning -1, 0 or 1), null-tolerant
 * equality, and argument checks that return the checked value or throw.
 */
package app.util2;

import app.functional.Function2;

public final class Preconditions {
    static final Function2<Object, Object> identityFunction = new IdentityFunction();

    public static int compareInt(int i10, int i11) {
        return i10 < i11 ? -1 : i10 > i11 ? 1 : 0;
    }

    public static int compareLong(long j10, long j11) {
        return j10 < j11 ? -1 : j10 > j11 ? 1 : 0;
    }

    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static <T> T requireNonNull(T t10, String str) {
        if (t10 != null) {
            return t10;
        }
        throw new NullPointerException(str);
    }

    public static int requirePositive(int i10, String str) {
        if (i10 > 0) {
            return i10;
        }
        // For example, requirePositive(0, "count") throws with the message "count > 0 required but
        // it was 0".
        throw new IllegalArgumentException(str + " > 0 required but it was " + i10);
    }

    static final class IdentityFunction implements Function2<Object, Object> {
    }
}
