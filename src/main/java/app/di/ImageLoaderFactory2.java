/*
 * Supplies a DialogDismissHandler by passing the availability checker to
 * CoreModule2.provideAnalyticsService, and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.playservices.GooglePlayAvailabilityChecker;
import dialog.DialogDismissHandler;

public final class ImageLoaderFactory2 implements
    Factory<DialogDismissHandler> {
  private final CoreModule2 module;

  private final Provider<GooglePlayAvailabilityChecker> googlePlayAvailabilityCheckerProvider;

  public ImageLoaderFactory2(CoreModule2 module,
      Provider<GooglePlayAvailabilityChecker> googlePlayAvailabilityCheckerProvider) {
    this.module = module;
    this.googlePlayAvailabilityCheckerProvider = googlePlayAvailabilityCheckerProvider;
  }

  @Override
  public DialogDismissHandler get() {
    // The checker is resolved on every call, and the module builds the handler from it each time.
    // This factory stores only the module and the provider.
    return provideAnalyticsService(module, googlePlayAvailabilityCheckerProvider.get());
  }

  public static DialogDismissHandler provideAnalyticsService(CoreModule2 instance,
      GooglePlayAvailabilityChecker googlePlayAvailabilityChecker) {
    // A null handler from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(googlePlayAvailabilityChecker));
  }
}
