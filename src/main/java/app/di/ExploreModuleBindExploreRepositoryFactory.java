package app.di;

import app.content.fetch.ContentFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ott.OttRemoteAdapter;

/**
 * Binds ContentFetcher to the module's result for an OttRemoteAdapter, which navigationProvider
 * supplies. Nothing is cached here, and a null result throws NullPointerException.
 */
public final class ExploreModuleBindExploreRepositoryFactory implements Provider<ContentFetcher> {
  private final ExploreModule module;

  private final Provider<OttRemoteAdapter> navigationProvider;

  public ExploreModuleBindExploreRepositoryFactory(ExploreModule module,
      Provider<OttRemoteAdapter> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ContentFetcher get() {
    return bindExploreRepository(module, navigationProvider.get());
  }

  public static ContentFetcher bindExploreRepository(ExploreModule instance,
      OttRemoteAdapter navigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindExploreRepository(navigationProvider));
  }
}
