/*
 * Supplies an AdsService by handing the AdsRepository from its provider to
 * RepositoryBindingsModule.bindAdsRepository; each get() resolves the repository and asks the
 * module again, with no caching in this class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ads2.AdsService;
import app.ads.AdsRepository;

public final class AdsServiceFactory implements Factory<AdsService> {
  private final RepositoryBindingsModule module;

  private final Provider<AdsRepository> repositoryProvider;

  public AdsServiceFactory(RepositoryBindingsModule module,
      Provider<AdsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Throws NullPointerException when the module returns null, instead of passing null on to the
   * injection site.
   */
  public static AdsService create(RepositoryBindingsModule module, AdsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.bindAdsRepository(repository));
  }

  @Override
  public AdsService get() {
    return create(module, repositoryProvider.get());
  }
}
