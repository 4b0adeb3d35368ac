/*
 * Binds concrete repositories to the interfaces callers inject, each as a singleton. Two types
 * share the simple name MailingListService. The app.mailinglist one is aliased MailingListStore
 * and backed by MailingListRepository, while services.MailingListService is backed by
 * MailingListServiceImpl.
 */
package app.di

import app.ads.AdsRepository
import app.ads2.AdsService
import app.environment2.MailingListServiceImpl
import app.mailinglist.MailingListService as MailingListStore
import services.MailingListService
import app.mailinglist2.MailingListRepository
import app.program.OttProgramRepository
import app.user.api.SuspendResultSource
import app.user.repository.UserRepository
import dagger.Module
import dagger.Provides
import favorites.FavoritesRepository
import javax.inject.Singleton

@Module
class RepositoryBindingsModule {
    @Provides
    @Singleton
    fun bindFavoriteRepository(favoriteRepository: OttProgramRepository): FavoritesRepository = favoriteRepository

    @Provides
    @Singleton
    fun bindUserRepository(userRepository: UserRepository): SuspendResultSource = userRepository

    @Provides
    @Singleton
    fun bindAdsRepository(adsRepository: AdsRepository): AdsService = adsRepository

    @Provides
    @Singleton
    fun bindMailingListRepository(mailingListRepository: MailingListRepository): MailingListStore =
        mailingListRepository

    @Provides
    @Singleton
    fun bindMailingListService(mailingListService: MailingListServiceImpl): MailingListService = mailingListService
}
