package app.di;

import android.content.Context;
import navigation.UriNavigationUseCase;
import app.account.AccountProvider;
import accessibility.AccessibilityAnnouncer;
import app.resources2.ResourceProvider;
import analytics4.AnalyticsTracker;
import app.environment2.MailingListServiceImpl;
import continuation.TaskScope;
import signinflow.SignInFragmentController;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the SignInFragmentController that SignInModule builds from eight dependencies, each
 * resolved from its own provider on every get().
 */
public final class PlaybackServiceFactory implements InstanceProvider<SignInFragmentController> {
  private final SignInModule module;

  private final InstanceProvider<UriNavigationUseCase> sourceBProvider;

  private final InstanceProvider<AccountProvider> sourceCProvider;

  private final InstanceProvider<AccessibilityAnnouncer> sourceDProvider;

  private final InstanceProvider<ResourceProvider> sourceEProvider;

  private final InstanceProvider<AnalyticsTracker> sourceFProvider;

  private final InstanceProvider<MailingListServiceImpl> sourceGProvider;

  private final InstanceProvider<TaskScope> sourceHProvider;

  private final InstanceProvider<Context> contextProvider;

  public PlaybackServiceFactory(SignInModule module,
      InstanceProvider<UriNavigationUseCase> sourceBProvider,
      InstanceProvider<AccountProvider> sourceCProvider,
      InstanceProvider<AccessibilityAnnouncer> sourceDProvider,
      InstanceProvider<ResourceProvider> sourceEProvider,
      InstanceProvider<AnalyticsTracker> sourceFProvider,
      InstanceProvider<MailingListServiceImpl> sourceGProvider,
      InstanceProvider<TaskScope> sourceHProvider, InstanceProvider<Context> contextProvider) {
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
      TaskScope sourceH, Context context) {
    return ProvisionChecks.ensureProvided(instance.provideSignInController(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH, context));
  }
}
