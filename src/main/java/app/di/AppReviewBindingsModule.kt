/*
 * Wires the in-app review stack. It creates the Play Core ReviewManager from the application
 * context and exposes five concrete classes under the interfaces other code injects. Every
 * provider is @Singleton, so each interface resolves to one cached instance for the component's
 * lifetime, whatever scope the concrete class declares itself.
 */
package app.di

import android.content.Context
import appreview.prompt.AppReviewPrompter
import appreview.prompt.AppReviewStore
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.review.InstallTimeStore
import app.review.ReviewPrompter
import app.review2.ReviewPromptGate
import app.review2.ReviewPromptState
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import stats.GoogleAppReviewService
import stats.ReviewDialogStore
import stats.ViewingStats
import tv.tou.android.datasources.cache.appreview.AppReviewStorageService

@Module
class AppReviewBindingsModule {
    /**
     * ReviewManagerFactory.create needs a Context. Taking the application context keeps this
     * singleton from holding on to an Activity.
     */
    @Provides
    @Singleton
    fun provideReviewManager(
        @ApplicationContext context: Context
    ): ReviewManager = ReviewManagerFactory.create(context)

    @Provides
    @Singleton
    fun bindGoogleAppReviewService(service: ReviewPrompter): GoogleAppReviewService = service

    @Provides
    @Singleton
    fun bindViewingStats(service: AppReviewStorageService): ViewingStats = service

    @Provides
    @Singleton
    fun bindReviewPromptState(service: AppReviewStore): ReviewPromptState = service

    @Provides
    @Singleton
    fun bindReviewPromptGate(service: AppReviewPrompter): ReviewPromptGate = service

    @Provides
    @Singleton
    fun bindReviewDialogStore(service: InstallTimeStore): ReviewDialogStore = service
}
