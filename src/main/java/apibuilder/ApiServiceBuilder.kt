/*
 * Suspending builder for a service of type T, plus a blocking helper for callers outside
 * coroutines.
 */
package apibuilder

import kotlinx.coroutines.runBlocking

interface ApiServiceBuilder<T> {
    object ServiceBuilderHelper {

        fun <T> buildService(builder: ApiServiceBuilder<T>): T {
            return runBlocking {
                builder.build()
            }
        }
    }

    suspend fun build(): T
}
