package app.di;

import app.ads2.AdsService;
import app.ads.AdsRepository;
import preconditions.ClassNames;
import provider.Provider;

/**
 * Exposes the AdsRepository as an AdsService through RepositoryBindingsModule.bindAdsRepository.
 * The module is called again on each get().
 */
public final class AdsServiceFactory implements Provider<AdsService> {
  private final RepositoryBindingsModule module;

  private final Provider<AdsRepository> repositoryProvider;

  public AdsServiceFactory(RepositoryBindingsModule module,
      Provider<AdsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AdsService create(RepositoryBindingsModule module, AdsRepository repository) {
    return ClassNames.checkNotNull(module.bindAdsRepository(repository));
  }

  @Override
  public AdsService get() {
    return create(module, repositoryProvider.get());
  }
}
