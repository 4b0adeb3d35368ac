/*
 * Adapts ImplBindingsModule.bindImplementation into a Provider of ConfigRepository built from an
 * OttRemoteRepository. get() resolves that repository, and the static method passes it to the
 * module, throwing NullPointerException if the module returns null. No result is kept between
 * calls.
 */
package app.di;

import app.config2.ConfigRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ott3.OttRemoteRepository;

public final class ImplBindingsModuleBindImplementationFactory implements Provider<ConfigRepository> {
  private final ImplBindingsModule module;

  private final Provider<OttRemoteRepository> implProvider;

  public ImplBindingsModuleBindImplementationFactory(ImplBindingsModule module,
      Provider<OttRemoteRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ConfigRepository get() {
    return bindImplementation(module, implProvider.get());
  }

  public static ConfigRepository bindImplementation(ImplBindingsModule instance,
      OttRemoteRepository impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindImplementation(impl));
  }
}
