package app.di;

import content.ContentFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ott.OttRepositoryImpl;

/**
 * Binds ContentFetcher to the module's result for the concrete OttRepositoryImpl.
 * navigationProvider holds that repository, not a navigation type. A null result throws
 * NullPointerException.
 */
public final class CatchUpModuleBindCatchUpRepositoryFactory implements Provider<ContentFetcher> {
  private final CatchUpModule module;

  private final Provider<OttRepositoryImpl> navigationProvider;

  public CatchUpModuleBindCatchUpRepositoryFactory(CatchUpModule module,
      Provider<OttRepositoryImpl> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ContentFetcher get() {
    return bindCatchUpRepository(module, navigationProvider.get());
  }

  public static ContentFetcher bindCatchUpRepository(CatchUpModule instance,
      OttRepositoryImpl navigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindCatchUpRepository(navigationProvider));
  }
}
