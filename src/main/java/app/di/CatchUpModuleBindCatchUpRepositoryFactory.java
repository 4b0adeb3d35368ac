package app.di;

import content.ContentFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ott.OttRepositoryImpl;

/**
 * Binds ContentFetcher to the module's result for the concrete OttRepositoryImpl.
 * catchUpRepositoryProvider holds that repository, not a navigation type. A null result throws
 * NullPointerException.
 */
public final class CatchUpModuleBindCatchUpRepositoryFactory implements Provider<ContentFetcher> {
  private final CatchUpModule module;

  private final Provider<OttRepositoryImpl> catchUpRepositoryProvider;

  public CatchUpModuleBindCatchUpRepositoryFactory(CatchUpModule module,
      Provider<OttRepositoryImpl> catchUpRepositoryProvider) {
    this.module = module;
    this.catchUpRepositoryProvider = catchUpRepositoryProvider;
  }

  @Override
  public ContentFetcher get() {
    return bindCatchUpRepository(module, catchUpRepositoryProvider.get());
  }

  public static ContentFetcher bindCatchUpRepository(CatchUpModule instance,
      OttRepositoryImpl catchUpRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindCatchUpRepository(catchUpRepository));
  }
}
