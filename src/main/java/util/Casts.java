package util;

/**
 * Static utility methods pertaining to type casting.
 */
public final class Casts {

    /**
     * Casts {@code value} to {@code T} without checking its type.
     */
    public static <T> T unsafeCast(Object value) {
        // The cast is unchecked. A wrong type surfaces as ClassCastException only where the caller
        // uses the result as T.
        return (T) value;
    }
}
