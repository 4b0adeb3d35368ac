/*
 * Defines a suspending fetch that reports only success or failure through Try, carrying no value.
 */
package app.fetch

import adobe.result.Try

interface ConfigSource {
    suspend fun fetch(): Try<Unit>
}
