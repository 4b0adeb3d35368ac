package ott.repository

import adobe.result.Try
import app.api2.OttApi
import app.fetch.StatusSource
import app.profile.ProfileAccount

/**
 * Returns the profile result from OttApi unchanged as this source's status.
 */
class OttRepository(private val ottRemote: OttApi) : StatusSource {
    override suspend fun fetchStatus(): Try<ProfileAccount> {
        return ottRemote.getProfiles()
    }
}
