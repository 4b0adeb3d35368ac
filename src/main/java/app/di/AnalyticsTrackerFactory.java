/*
 * Supplies a ColorThemeProvider by passing a ColorHolder to
 * ServiceBindingsModule2.bindColorThemeProvider, and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui2.ColorHolder;
import theme.ColorThemeProvider;

public final class AnalyticsTrackerFactory implements
    Factory<ColorThemeProvider> {
  private final ServiceBindingsModule2 module;

  private final Provider<ColorHolder> colorHolderProvider;

  public AnalyticsTrackerFactory(ServiceBindingsModule2 module,
      Provider<ColorHolder> colorHolderProvider) {
    this.module = module;
    this.colorHolderProvider = colorHolderProvider;
  }

  @Override
  public ColorThemeProvider get() {
    // The ColorHolder is fetched on every get(), so each call yields whatever the module returns
    // for that holder.
    return bindColorThemeProvider(module, colorHolderProvider.get());
  }

  public static ColorThemeProvider bindColorThemeProvider(ServiceBindingsModule2 instance,
      ColorHolder colorHolder) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindColorThemeProvider(colorHolder));
  }
}
