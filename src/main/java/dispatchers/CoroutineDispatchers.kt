/*
 * Bundles the main, IO and default coroutine dispatchers in one open class; DefaultDispatchers
 * fills it with the kotlinx Dispatchers.
 */
package dispatchers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatchers(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher
) {
    val scopeContext: CoroutineContext get() = main

    fun main() = main

    fun io() = io

    fun getIO() = io

    /**
     * Returns IO, like io() and getIO(); no method hands out default.
     */
    fun background() = io

    fun getDispatcher() = main
}

class DefaultDispatchers : CoroutineDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
