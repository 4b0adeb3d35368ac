package app.fetch

import adobe.result.Try
import app.profile.ProfileAccount

/**
 * The profile account, or the failure that stopped it.
 */
interface StatusSource {
    suspend fun fetchStatus(): Try<ProfileAccount>
}
