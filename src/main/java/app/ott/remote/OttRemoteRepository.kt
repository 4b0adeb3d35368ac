package app.ott.remote

import adobe.result.Try
import app.api2.ContentApi
import app.session2.UserStateProvider
import ui.favorites.model.MyFavorites

/**
 * Implementation of [UserStateProvider] that fetches the user state
 * from the remote API.
 */
class OttRemoteRepository(private val ottRemote: ContentApi) : UserStateProvider {
    /**
     * Returns the getSettings result as is, with failures staying inside the Try.
     */
    override suspend fun loadUserState(): Try<MyFavorites> {
        return ottRemote.getSettings()
    }
}
