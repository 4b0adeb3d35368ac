/*
 * Exposes an OttRemoteRepository as the UserStateProvider, returning the same instance.
 */
package app.di

import app.ott.remote.OttRemoteRepository
import app.session2.UserStateProvider

class ServiceModule {

    fun bindService(impl : OttRemoteRepository) : UserStateProvider {
        return impl
    }
}
