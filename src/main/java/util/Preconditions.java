/*
 * Check methods that each throw a standard exception when their check fails. Message formatting
 * only happens on failure.
 */
package util;

/** Static convenience methods that help a method or constructor check its arguments. */
public final class Preconditions {

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            // String.format runs only on failure. A template that needs more arguments than were
            // given throws a formatting exception instead.
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Returns its argument, so the check can be used inline, for example in an assignment.
     */
    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Same as requireNonNull, but the NullPointerException carries the given message.
     */
    public static <T> T requireNonNullWithMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Works like checkArgument but throws IllegalStateException, for checks on object state rather
     * than on arguments.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
