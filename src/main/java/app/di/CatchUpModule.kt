package app.di

import content.ContentFetcher
import app.ott.OttRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * This ContentFetcher is content's, a different type from the one ExploreModule binds.
 */
@Module
class CatchUpModule {
    @Provides
    @Singleton
    fun bindCatchUpRepository(catchUpRepository: OttRepositoryImpl): ContentFetcher = catchUpRepository
}
