package app.di;

import theme.ToolbarSizer;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies PlatformModule's ToolbarSizer via provideDefaultPlatformService. The module is the only
 * input.
 */
public final class PreferencesProviderFactory implements
    InstanceProvider<ToolbarSizer> {
  private final PlatformModule module;

  public PreferencesProviderFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public ToolbarSizer get() {
    return provideDefaultPlatformService(module);
  }

  public static ToolbarSizer provideDefaultPlatformService(PlatformModule instance) {
    return ProvisionChecks.ensureProvided(instance.provideDefaultPlatformService());
  }
}
