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

/**
 * Supplies the SignInFragmentController that SignInModule builds from eight dependencies, each
 * resolved from its own provider on every get().
 */
public final class PlaybackServiceFactory implements Factory<SignInFragmentController> {
  private final SignInModule module;

  private final Provider<UriNavigationUseCase> sourceBProvider;

  private final Provider<AccountProvider> sourceCProvider;

  private final Provider<AccessibilityAnnouncer> sourceDProvider;

  private final Provider<ResourceProvider> sourceEProvider;

  private final Provider<AnalyticsTracker> sourceFProvider;

  private final Provider<MailingListServiceImpl> sourceGProvider;

  private final Provider<CoroutineScope> sourceHProvider;

  private final Provider<Context> contextProvider;

  public PlaybackServiceFactory(SignInModule module,
      Provider<UriNavigationUseCase> sourceBProvider,
      Provider<AccountProvider> sourceCProvider,
      Provider<AccessibilityAnnouncer> sourceDProvider,
      Provider<ResourceProvider> sourceEProvider,
      Provider<AnalyticsTracker> sourceFProvider,
      Provider<MailingListServiceImpl> sourceGProvider,
      Provider<CoroutineScope> sourceHProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
    this.sourceEProvider = sourceEProvider;
    this.sourceFProvider = sourceFProvider;
    this.sourceGProvider = sourceGProvider;
    this.sourceHProvider = sourceHProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInFragmentController get() {
    // Arguments are evaluated left to right, so the providers run in parameter order with Context
    // last. Reordering here changes which provider resolves first.
    return provideSignInController(module, sourceBProvider.get(), sourceCProvider.get(), sourceDProvider.get(), sourceEProvider.get(), sourceFProvider.get(), sourceGProvider.get(), sourceHProvider.get(), contextProvider.get());
  }

  /**
   * Parameters are positional and match the module method's order one to one. Each has a distinct
   * type, so a mismatch fails to compile; adding a second parameter of an existing type would lose
   * that guard.
   */
  public static SignInFragmentController provideSignInController(SignInModule instance,
      UriNavigationUseCase sourceB, AccountProvider sourceC, AccessibilityAnnouncer sourceD,
      ResourceProvider sourceE, AnalyticsTracker sourceF, MailingListServiceImpl sourceG,
      CoroutineScope sourceH, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignInController(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH, context));
  }
}
