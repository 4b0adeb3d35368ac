/*
 * Serves the UserRepository as a SuspendResultSource through
 * RepositoryBindingsModule.bindUserRepository, so consumers of that interface receive whatever the
 * module returns for the repository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.user.api.SuspendResultSource;
import app.user.repository.UserRepository;

public final class SuspendResultSourceFactory implements Factory<SuspendResultSource> {
  private final RepositoryBindingsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public SuspendResultSourceFactory(RepositoryBindingsModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * get() resolves the repository before this runs; a null binding result throws
   * NullPointerException.
   */
  public static SuspendResultSource create(RepositoryBindingsModule module,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindUserRepository(userRepository));
  }

  @Override
  public SuspendResultSource get() {
    return create(module, userRepositoryProvider.get());
  }
}
