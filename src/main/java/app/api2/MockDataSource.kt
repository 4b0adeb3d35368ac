/*
 * Suspending source of a single Mock value, reported through a Try.
 */
package app.api2

import adobe.result.Try
import tv.tou.android.domain.mock.models.Mock

interface MockDataSource {
    suspend fun getMockData(): Try<Mock>
}
