package app.di;

import dagger.internal.Preconditions;
import explore.ExploreRepository;
import javax.inject.Provider;
import ott.OttRemoteAdapter;

/**
 * Binds ExploreRepository to the module's result for an OttRemoteAdapter, which navigationProvider
 * supplies. Nothing is cached here, and a null result throws NullPointerException.
 */
public final class ExploreModuleBindExploreRepositoryFactory implements Provider<ExploreRepository> {
  private final ExploreModule module;

  private final Provider<OttRemoteAdapter> navigationProvider;

  public ExploreModuleBindExploreRepositoryFactory(ExploreModule module,
      Provider<OttRemoteAdapter> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ExploreRepository get() {
    return bindExploreRepository(module, navigationProvider.get());
  }

  public static ExploreRepository bindExploreRepository(ExploreModule instance,
      OttRemoteAdapter navigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindExploreRepository(navigationProvider));
  }
}
