/*
 * Runs an undelivered-element callback on an element and turns any exception it throws into an
 * UndeliveredElementException. The context variants report that exception through
 * handleCoroutineException. The catching variant returns it, so failures from several elements can
 * be gathered into one exception.
 */
package app.dispatch2

import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

/**
 * The returned handler ignores the Throwable it receives and always delivers the captured element.
 */
fun <E> Function1<E, Unit>.createCancellationHandler(
    element: E,
    context: CoroutineContext
): Function1<Throwable, Unit> = { this.callUndeliveredElement(element, context) }


fun <E> Function1<E, Unit>.callUndeliveredElement(element: E, context: CoroutineContext) {
    val exception = this.callUndeliveredElementCatching(element, null)

    if (exception != null) {
        handleCoroutineException(context, exception)
    }
}

fun <E> Function1<E, Unit>.callUndeliveredElementCatching(
    element: E,
    undeliveredElementException: UndeliveredElementException? = null
): UndeliveredElementException? {
    return try {
        invoke(element)

        undeliveredElementException
    } catch (ex: Throwable) {
        // A new exception is created when none exists yet, or when the existing one already has
        // this throwable as its cause. Otherwise the failure is added as suppressed, so a single
        // exception carries every failure.
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        } else {
            undeliveredElementException.addSuppressed(ex)
            undeliveredElementException
        }
    }
}
