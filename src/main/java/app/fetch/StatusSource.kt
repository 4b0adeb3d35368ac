package app.fetch

import adobe.result.Try
import app.profile.ProfileAccount

/**
 * A successful Try may still hold null, which differs from failure.
 */
interface StatusSource {
    suspend fun fetchStatus(): Try<ProfileAccount?>
}
