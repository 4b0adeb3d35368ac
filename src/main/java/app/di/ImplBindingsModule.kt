package app.di

import app.config2.ConfigRepository
import app.ott3.OttRemoteRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module bindings for the abstractions used during the app (dependencies injection)
 *
 */
@Module
class ImplBindingsModule {
    /**
     * Callers that ask for ConfigRepository receive the OttRemoteRepository singleton.
     */
    @Provides
    @Singleton
    fun bindImplementation(impl: OttRemoteRepository): ConfigRepository = impl
}
