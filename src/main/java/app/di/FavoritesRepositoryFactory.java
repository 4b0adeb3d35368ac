/*
 * Exposes OttProgramRepository as the FavoritesRepository through
 * RepositoryBindingsModule.bindFavoriteRepository, so the favorites type is served by whatever the
 * module returns for the program repository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import favorites.FavoritesRepository;
import app.program.OttProgramRepository;

public final class FavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final RepositoryBindingsModule module;

  private final Provider<OttProgramRepository> ottProgramRepositoryProvider;

  public FavoritesRepositoryFactory(RepositoryBindingsModule module,
      Provider<OttProgramRepository> ottProgramRepositoryProvider) {
    this.module = module;
    this.ottProgramRepositoryProvider = ottProgramRepositoryProvider;
  }

  /**
   * Each call hands the given repository to the module and fails with NullPointerException if the
   * module returns null.
   */
  public static FavoritesRepository create(RepositoryBindingsModule module,
      OttProgramRepository ottProgramRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindFavoriteRepository(ottProgramRepository));
  }

  @Override
  public FavoritesRepository get() {
    return create(module, ottProgramRepositoryProvider.get());
  }
}
