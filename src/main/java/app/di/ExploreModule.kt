/*
 * Binds OttRemoteAdapter as the singleton app.content.fetch.ContentFetcher, which is a separate
 * type from content.ContentFetcher.
 */
package app.di

import app.content.fetch.ContentFetcher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ott.OttRemoteAdapter

@Module
class ExploreModule {
    @Provides
    @Singleton
    fun bindExploreRepository(exploreRepository: OttRemoteAdapter): ContentFetcher = exploreRepository
}
