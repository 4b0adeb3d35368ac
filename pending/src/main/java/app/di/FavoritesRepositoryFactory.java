package app.di;

import favorites.FavoritesRepository;
import preconditions.ClassNames;
import app.program.OttProgramRepository;
import provider.Provider;

/**
 * Exposes the OttProgramRepository as the FavoritesRepository through
 * RepositoryBindingsModule.bindFavoriteRepository. Every get() resolves the repository again and
 * repeats the binding call.
 */
public final class FavoritesRepositoryFactory implements Provider<FavoritesRepository> {
  private final RepositoryBindingsModule module;

  private final Provider<OttProgramRepository> ottProgramRepositoryProvider;

  public FavoritesRepositoryFactory(RepositoryBindingsModule module,
      Provider<OttProgramRepository> ottProgramRepositoryProvider) {
    this.module = module;
    this.ottProgramRepositoryProvider = ottProgramRepositoryProvider;
  }

  public static FavoritesRepository create(RepositoryBindingsModule module,
      OttProgramRepository ottProgramRepository) {
    return ClassNames.checkNotNull(module.bindFavoriteRepository(ottProgramRepository));
  }

  @Override
  public FavoritesRepository get() {
    return create(module, ottProgramRepositoryProvider.get());
  }
}
