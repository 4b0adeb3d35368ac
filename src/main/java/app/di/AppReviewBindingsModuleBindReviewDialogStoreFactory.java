/*
 * Adapts AppReviewBindingsModule.bindReviewDialogStore into a Provider of ReviewDialogStore built
 * from an InstallTimeStore. get() fetches the store from its provider and calls the static method,
 * which runs the module method and throws NullPointerException on a null result. No value is
 * cached between calls.
 */
package app.di;

import stats.ReviewDialogStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.review.InstallTimeStore;

public final class AppReviewBindingsModuleBindReviewDialogStoreFactory implements Provider<ReviewDialogStore> {
  private final AppReviewBindingsModule module;

  private final Provider<InstallTimeStore> installTimeStoreProvider;

  public AppReviewBindingsModuleBindReviewDialogStoreFactory(AppReviewBindingsModule module,
      Provider<InstallTimeStore> installTimeStoreProvider) {
    this.module = module;
    this.installTimeStoreProvider = installTimeStoreProvider;
  }

  @Override
  public ReviewDialogStore get() {
    return bindReviewDialogStore(module, installTimeStoreProvider.get());
  }

  public static ReviewDialogStore bindReviewDialogStore(AppReviewBindingsModule instance,
      InstallTimeStore installTimeStore) {
    return Preconditions.checkNotNullFromProvides(instance.bindReviewDialogStore(installTimeStore));
  }
}
