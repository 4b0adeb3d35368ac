/*
 * Tests the Try result type: mapping and chaining a success, stopping at the first failure while
 * callbacks report it, and replacing only a failure's exception.
 */
package adobe.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TryTest {
    private val boom = IllegalStateException("boom")

    @Test
    fun mapsASuccessAndKeepsItsValue() {
        // "42" parses to 42, and combine wraps 42 + 1, so every accessor below sees 43.
        val result = Try.of { "42" }.map { it.toInt() }.combine { Try.success(it + 1) }

        assertTrue(result.isSuccess)
        assertEquals(43, result.getOrThrow())
        assertEquals(43, result.orNull)
        assertEquals("43", result.fold({ it.toString() }, { "failed" }))
    }

    @Test
    fun keepsTheFirstFailureThroughMapAndReportsIt() {
        var mapped = false
        var seen: Throwable? = null
        // The throw makes a Failure. map and onSuccess are skipped, so mapped stays false, and
        // only onFailure receives boom.
        val result = Try { throw boom }.map { mapped = true }.onSuccess { mapped = true }.onFailure { seen = it }

        assertFalse(mapped)
        assertSame(boom, seen)
        assertFalse(result.isSuccess)
        assertNull(result.resultOrNull)
        assertSame(boom, (result as Try.Failure).error)
        assertEquals("failed", result.fold({ "ok" }, { "failed" }))
        // runTry catches the throw, so getOrElse returns the fallback -1.
        assertEquals(-1, Try.runTry<Int> { throw boom }.getOrElse { -1 })
    }

    @Test
    fun mapFailureReplacesOnlyTheException() {
        // The new exception wraps boom as its cause.
        val wrapped = Try.catchException<Int> { throw boom }.mapFailure { RuntimeException("network", it) }

        assertEquals("network", (wrapped as Try.Failure).throwable.message)
        assertSame(boom, wrapped.exception.cause)
        // On a success the lambda is not applied, so the result equals the untouched
        // Try.success(1).
        assertEquals(Try.success(1), Try.success(1).mapFailure { RuntimeException(it) })
    }
}
