/*
 * Supplies a ToolbarSizer from PlatformModule.provideDefaultPlatformService. That method takes no
 * arguments, so only the module is stored.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import theme.ToolbarSizer;

public final class PreferencesProviderFactory implements
    Factory<ToolbarSizer> {
  private final PlatformModule module;

  public PreferencesProviderFactory(PlatformModule module) {
    this.module = module;
  }

  @Override
  public ToolbarSizer get() {
    return provideDefaultPlatformService(module);
  }

  public static ToolbarSizer provideDefaultPlatformService(PlatformModule instance) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPlatformService());
  }
}
