/*
 * Provides the sign-in pieces. provideSignInController builds SignInFragmentManagerImpl from
 * navigation, account, accessibility, resources, analytics, the mailing-list service, the
 * application scope and the context, and returns it as a SignInFragmentController.
 * provideSignInPresenter wraps a SignInFragmentManagerImpl in a SignInSheetFactory exposed as
 * SheetFactory.
 */
package app.di

import android.content.Context
import accessibility.AccessibilityAnnouncer
import analytics4.AnalyticsTracker
import app.account.AccountProvider
import app.environment2.MailingListServiceImpl
import app.resources2.ResourceProvider
import app.signin.SheetFactory
import app.signin.SignInFragmentManagerImpl
import app.signin.SignInSheetFactory
import signin.SignInFragmentController
import kotlinx.coroutines.CoroutineScope
import navigation.UriNavigationUseCase

class SignInModule {

    /**
     * Takes the concrete manager type, not the SignInFragmentController interface, and wraps it in
     * the sheet factory.
     */
    fun provideSignInPresenter(signInFragmentManager: SignInFragmentManagerImpl): SheetFactory {
        return SignInSheetFactory(signInFragmentManager)
    }

    fun provideSignInController(
        uriNavigationUseCase: UriNavigationUseCase,
        authProvider: AccountProvider,
        a11yService: AccessibilityAnnouncer,
        resourceService: ResourceProvider,
        pageTrackingAnalyticsService: AnalyticsTracker,
        mailingListService: MailingListServiceImpl,
        @ApplicationScope applicationScope: CoroutineScope,
        applicationContext: Context
    ): SignInFragmentController {
        // The arguments are positional, so their order must match the SignInFragmentManagerImpl
        // constructor exactly.
        return SignInFragmentManagerImpl(
            uriNavigationUseCase,
            authProvider,
            a11yService,
            resourceService,
            pageTrackingAnalyticsService,
            mailingListService,
            applicationScope,
            applicationContext
        )
    }

}
