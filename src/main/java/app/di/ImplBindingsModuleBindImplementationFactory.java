package app.di;

import app.config2.ConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ott3.OttRemoteRepository;

/**
 * Binds ConfigRepository to what ImplBindingsModule.bindImplementation returns for an
 * OttRemoteRepository. This factory keeps no instance, so each get() fetches the repository and
 * calls the module again.
 */
public final class ImplBindingsModuleBindImplementationFactory implements Provider<ConfigRepository> {
  private final ImplBindingsModule module;

  private final Provider<OttRemoteRepository> authDependencyProvider;

  public ImplBindingsModuleBindImplementationFactory(ImplBindingsModule module,
      Provider<OttRemoteRepository> authDependencyProvider) {
    this.module = module;
    this.authDependencyProvider = authDependencyProvider;
  }

  @Override
  public ConfigRepository get() {
    return bindImplementation(module, authDependencyProvider.get());
  }

  public static ConfigRepository bindImplementation(ImplBindingsModule instance,
      OttRemoteRepository authDependency) {
    return Preconditions.checkNotNullFromProvides(instance.bindImplementation(authDependency));
  }
}
