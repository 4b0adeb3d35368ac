/*
 * Assembles a SignInFragmentController through SignInModule.provideSignInController from eight
 * inputs: a UriNavigationUseCase, an AccountProvider, an AccessibilityAnnouncer, a
 * ResourceProvider, an analytics4 AnalyticsTracker, a MailingListServiceImpl, a CoroutineScope and
 * an Android Context. get() resolves each provider in that order, and the static method forwards
 * them to the module and adds a null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import navigation.UriNavigationUseCase;
import app.account.AccountProvider;
import accessibility.AccessibilityAnnouncer;
import app.resources2.ResourceProvider;
import analytics4.AnalyticsTracker;
import app.environment2.MailingListServiceImpl;
import signin.SignInFragmentController;

public final class PlaybackServiceFactory implements Factory<SignInFragmentController> {
  private final SignInModule module;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> a11yServiceProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  /**
   * This is the analytics4 AnalyticsTracker that ParserProviderFactory supplies, not the
   * analytics3 one.
   */
  private final Provider<AnalyticsTracker> pageTrackingAnalyticsServiceProvider;

  private final Provider<MailingListServiceImpl> mailingListServiceProvider;

  /**
   * The CoroutineScope is handed to the module, and this factory never starts or cancels work in
   * it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * The Context is resolved on each call, so the module sees whatever the Context provider returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  public PlaybackServiceFactory(SignInModule module,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> a11yServiceProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<AnalyticsTracker> pageTrackingAnalyticsServiceProvider,
      Provider<MailingListServiceImpl> mailingListServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
    this.authProviderProvider = authProviderProvider;
    this.a11yServiceProvider = a11yServiceProvider;
    this.resourceServiceProvider = resourceServiceProvider;
    this.pageTrackingAnalyticsServiceProvider = pageTrackingAnalyticsServiceProvider;
    this.mailingListServiceProvider = mailingListServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInFragmentController get() {
    // All eight providers are resolved before the module runs. If one throws, the providers after
    // it are not resolved and no controller is built.
    return provideSignInController(module, uriNavigationUseCaseProvider.get(), authProviderProvider.get(), a11yServiceProvider.get(), resourceServiceProvider.get(), pageTrackingAnalyticsServiceProvider.get(), mailingListServiceProvider.get(), applicationScopeProvider.get(), contextProvider.get());
  }

  public static SignInFragmentController provideSignInController(SignInModule instance,
      UriNavigationUseCase uriNavigationUseCase, AccountProvider authProvider, AccessibilityAnnouncer a11yService,
      ResourceProvider resourceService, AnalyticsTracker pageTrackingAnalyticsService, MailingListServiceImpl mailingListService,
      CoroutineScope applicationScope, Context context) {
    // Arguments reach the module in the same order as the static parameters. A null controller
    // makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInController(uriNavigationUseCase, authProvider, a11yService, resourceService, pageTrackingAnalyticsService, mailingListService, applicationScope, context));
  }
}
