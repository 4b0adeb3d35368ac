package app.di;

import app.playservices.GooglePlayAvailabilityChecker;
import dialog.DialogDismissHandler;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies a DialogDismissHandler, obtained from CoreModule2.provideAnalyticsService with a
 * GooglePlayAvailabilityChecker resolved fresh on each get().
 */
public final class ImageLoaderFactory2 implements
    InstanceProvider<DialogDismissHandler> {
  private final CoreModule2 module;

  private final InstanceProvider<GooglePlayAvailabilityChecker> googlePlayAvailabilityCheckerProvider;

  public ImageLoaderFactory2(CoreModule2 module,
      InstanceProvider<GooglePlayAvailabilityChecker> googlePlayAvailabilityCheckerProvider) {
    this.module = module;
    this.googlePlayAvailabilityCheckerProvider = googlePlayAvailabilityCheckerProvider;
  }

  @Override
  public DialogDismissHandler get() {
    return provideAnalyticsService(module, googlePlayAvailabilityCheckerProvider.get());
  }

  /**
   * Static entry point taking the module explicitly, usable without a factory instance.
   */
  public static DialogDismissHandler provideAnalyticsService(CoreModule2 instance,
      GooglePlayAvailabilityChecker googlePlayAvailabilityChecker) {
    return ProvisionChecks.ensureProvided(instance.provideAnalyticsService(googlePlayAvailabilityChecker));
  }
}
