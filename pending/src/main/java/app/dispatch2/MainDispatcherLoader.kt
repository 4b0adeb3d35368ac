/*
 * Creates the Main coroutine dispatcher from a list of factories and raises an
 * IllegalStateException when no Main module is present. Any failure thrown by createDispatcher
 * passes through handleLoadFailure, which rethrows it.
 */
package app.dispatch2

import kotlinx.coroutines.MainCoroutineDispatcher

fun MainDispatcherFactory.tryLoadMainDispatcher(factories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
    return try {
        createDispatcher(factories)
    } catch (cause: Throwable) {
        handleLoadFailure(cause, hintOnError())
    }
}

private fun handleLoadFailure(cause: Throwable? = null, errorHint: String? = null): MissingMainDispatcher {
    // A non-null cause is rethrown unchanged; only a null cause reaches the missing-module error.
    if (cause != null) throw cause
    throwMissingDispatcher()
}

/**
 * True when the immediate variant is a MissingMainDispatcher.
 */
fun MainCoroutineDispatcher.isMissingDispatcher() = immediate is MissingMainDispatcher

fun throwMissingDispatcher(): Nothing {
    val message = "Module with the Main dispatcher is missing. Add dependency providing the " +
            "Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version " +
            "as 'kotlinx-coroutines-core'"

    throw IllegalStateException(message)
}
