package ott.repository

import adobe.result.Try
import app.api2.ContentApi
import app.fetch.StatusSource
import app.profile.ProfileAccount

/**
 * Returns the profile result from ContentApi unchanged as this source's status.
 */
class OttRepository(private val ottRemote: ContentApi) : StatusSource {
    override suspend fun fetchStatus(): Try<ProfileAccount> {
        return ottRemote.getProfiles()
    }
}
