/*
 * Declares one suspending call that yields a Mock wrapped in a Try.
 */
package app.mock

import adobe.result.Try
import tv.tou.android.domain.mock.models.Mock

interface MockModelSource {
    suspend fun fetchMockModel(): Try<Mock>
}
