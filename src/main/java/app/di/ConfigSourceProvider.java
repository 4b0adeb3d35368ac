/*
 * Builds a ConfigSource from an OttStatusRepository by delegating to ConfigSourceModule, and
 * null-checks the result before returning it.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.fetch.ConfigSource;
import ui.ott.source.OttStatusRepository;

/**
 * Provider backed by {@link ConfigSourceModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigSourceProvider implements Factory<ConfigSource> {
  private final ConfigSourceModule module;

  private final Provider<OttStatusRepository> ottStatusRepositoryProvider;

  public ConfigSourceProvider(ConfigSourceModule module,
      Provider<OttStatusRepository> ottStatusRepositoryProvider) {
    this.module = module;
    this.ottStatusRepositoryProvider = ottStatusRepositoryProvider;
  }

  @Override
  public ConfigSource get() {
    // The repository is resolved on every call. Whether callers share one repository depends on
    // how its provider behaves, not on this factory, which keeps nothing between calls.
    return provideConfigSource(module, ottStatusRepositoryProvider.get());
  }

  public static ConfigSource provideConfigSource(ConfigSourceModule instance,
      OttStatusRepository ottStatusRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigSource(ottStatusRepository));
  }
}
