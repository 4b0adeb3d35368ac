/*
 * Closes a nullable resource, attaching any close error to a pending failure as suppressed.
 */
package app.util

fun AutoCloseable?.closeWithSuppressed(cause: Throwable?) {
    if (this == null) return

    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (cx: Throwable) {
            cause.addSuppressed(cx)
        }
    }
}
