/*
 * Adapts ThreadLocalRandom to kotlin.random.Random by fetching the calling thread's generator on
 * every call. The suppressions let it extend the library-internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

// Kotlin random backed by the calling thread's ThreadLocalRandom.
class ThreadLocalKotlinRandom : AbstractPlatformRandom() {
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
