package app.di;

import stats.ReviewDialogStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.review.InstallTimeStore;

/**
 * Exposes the module's ReviewDialogStore built from an InstallTimeStore. Nothing is cached here:
 * each get() fetches the store and calls the module, and a null result throws
 * NullPointerException.
 */
public final class AppReviewBindingsModuleBindReviewDialogStoreFactory implements Provider<ReviewDialogStore> {
  private final AppReviewBindingsModule module;

  private final Provider<InstallTimeStore> dependencyProvider;

  public AppReviewBindingsModuleBindReviewDialogStoreFactory(AppReviewBindingsModule module,
      Provider<InstallTimeStore> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ReviewDialogStore get() {
    return bindReviewDialogStore(module, dependencyProvider.get());
  }

  public static ReviewDialogStore bindReviewDialogStore(AppReviewBindingsModule instance,
      InstallTimeStore dependency) {
    return Preconditions.checkNotNullFromProvides(instance.bindReviewDialogStore(dependency));
  }
}
