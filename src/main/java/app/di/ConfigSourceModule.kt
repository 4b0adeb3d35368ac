/*
 * Exposes the injected OttStatusRepository as the ConfigSource binding, unscoped, so each request
 * gets whatever instance Dagger supplies for OttStatusRepository.
 */
package app.di

import app.fetch.ConfigSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ui.ott.source.OttStatusRepository

@Module
@InstallIn(SingletonComponent::class)
class ConfigSourceModule {
    @Provides
    fun provideConfigSource(service: OttStatusRepository): ConfigSource {
        return service
    }
}
