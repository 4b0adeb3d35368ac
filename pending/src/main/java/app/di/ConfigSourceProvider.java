package app.di;

import binding.InstanceProvider;
import checks.ProviderChecks;
import app.fetch.ConfigSource;
import ui.ott.source.OttStatusRepository;

/**
 * Provider backed by {@link ConfigSourceModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigSourceProvider implements InstanceProvider {
  private final ConfigSourceModule module;

  private final InstanceProvider<OttStatusRepository> ottStatusRepositoryProvider;

  public ConfigSourceProvider(ConfigSourceModule module,
      InstanceProvider<OttStatusRepository> ottStatusRepositoryProvider) {
    this.module = module;
    this.ottStatusRepositoryProvider = ottStatusRepositoryProvider;
  }

  // Resolves OttStatusRepository on every call and asks ConfigSourceModule for the ConfigSource
  // built from it. Reuse of either is decided outside this class.
  @Override
  public ConfigSource get() {
    return provideConfigSource(module, ottStatusRepositoryProvider.get());
  }

  public static ConfigSource provideConfigSource(ConfigSourceModule instance,
      OttStatusRepository ottStatusRepository) {
    return ProviderChecks.checkNotNull(instance.provideConfigSource(ottStatusRepository));
  }
}
