package io.files

import java.io.Closeable

/**
 * Closes this [Closeable], suppressing possible exception or error thrown by [Closeable.close] function when
 * it's being closed due to some other [cause] exception occurred.
 *
 * The suppressed exception is added to the list of suppressed exceptions of [cause].
 */
public fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // Without a cause, an exception from close propagates unchanged.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original cause stays primary, and the close failure is attached to it.
            cause.addSuppressed(closeException)
        }
}
