/*
 * Bridges Play services Task objects into kotlinx coroutines, either as a Deferred or as a
 * suspending await. Both paths read an already finished task at once. Otherwise they register a
 * completion listener on DirectExecutor, so the outcome is delivered on whichever thread completes
 * the task. An exception takes precedence over the cancelled flag, and only a successful task
 * yields its result.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

fun <T> Task<T>.toDeferred(): Deferred<T> {
    // Passes no token source, so the token-cancel hook further down is never set up from here.
    return toDeferredWithToken(null)
}

private fun <T> Task<T>.toDeferredWithToken(cancellationTokenSource: CancellationTokenSource?): Deferred<T> {
    var internalDeferred: CompletableDeferred<T> = CompletableDeferred()
    if (isComplete) {
        this.exception?.run {
            internalDeferred.completeExceptionally(this)
        } ?: run {
            if (this.isCanceled) internalDeferred.cancel()
            else {
                internalDeferred.complete(this.result)
            }
        }
    } else {
        addOnCompleteListener(
            DirectExecutor,
            OnCompleteListener {
                completeDeferred(internalDeferred, it)
            }
        )
    }
    cancellationTokenSource?.apply {
        internalDeferred.invokeOnCompletion {
            this@apply.cancel()
        }
    }
    // Wrapped so callers cannot complete the deferred themselves
    return object : Deferred<T> by internalDeferred {}
}

private fun <T> completeDeferred(internalDeferred: CompletableDeferred<T>, task: Task<T>) {
    task.exception?.run {
        internalDeferred.completeExceptionally(this)
    } ?: run {
        if (task.isCanceled) internalDeferred.cancel()
        else {
            internalDeferred.complete(task.result)
        }
    }
}

suspend fun <T> Task<T>.await(): T {
    return awaitInternal(null)
}

/**
 * The fast path returns or throws without suspending. A cancelled task surfaces as
 * CancellationException, which coroutines treat as cancellation rather than failure.
 */
private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {
    // fast path
    if (isComplete) {
        val e = exception
        return when {
            e != null -> throw e
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> result
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor, {
                it.exception?.run {
                    cont.resumeWithException(this)
                } ?: run {
                    // cont.cancel() cancels the waiting coroutine, which then throws
                    // CancellationException from the await call.
                    if (it.isCanceled) cont.cancel() else cont.resume(it.result)
                }
            })
            cancellationTokenSource?.apply {
                cont.invokeOnCancellation {
                    this@apply.cancel()
                }
            }

        }
    }
}
