package app.di;

import app.content.fetch.ContentFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ott.OttRemoteAdapter;

/**
 * Binds ContentFetcher to the module's result for an OttRemoteAdapter, which exploreRepositoryProvider
 * supplies. Nothing is cached here, and a null result throws NullPointerException.
 */
public final class ExploreModuleBindExploreRepositoryFactory implements Provider<ContentFetcher> {
  private final ExploreModule module;

  private final Provider<OttRemoteAdapter> exploreRepositoryProvider;

  public ExploreModuleBindExploreRepositoryFactory(ExploreModule module,
      Provider<OttRemoteAdapter> exploreRepositoryProvider) {
    this.module = module;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
  }

  @Override
  public ContentFetcher get() {
    return bindExploreRepository(module, exploreRepositoryProvider.get());
  }

  public static ContentFetcher bindExploreRepository(ExploreModule instance,
      OttRemoteAdapter exploreRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindExploreRepository(exploreRepository));
  }
}
