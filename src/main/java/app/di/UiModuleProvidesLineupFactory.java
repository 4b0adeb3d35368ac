/*
 * Adapts NavigationModule.bindLineup into a Provider of LineupNavigator built from a
 * LineupItemNavigator. get() resolves that navigator, and the static provideLineup passes it to
 * the module, throwing NullPointerException if the module returns null. The factory is named after
 * a UI module but holds a NavigationModule.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import lineup.navigation.LineupItemNavigator;
import ott.android.component.shared.views.lineup.LineupNavigator;

public final class UiModuleProvidesLineupFactory implements Provider<LineupNavigator> {
  private final NavigationModule module;

  private final Provider<LineupItemNavigator> lineupProvider;

  public UiModuleProvidesLineupFactory(NavigationModule module,
      Provider<LineupItemNavigator> lineupProvider) {
    this.module = module;
    this.lineupProvider = lineupProvider;
  }

  @Override
  public LineupNavigator get() {
    return provideLineup(module, lineupProvider.get());
  }

  public static LineupNavigator provideLineup(NavigationModule instance,
      LineupItemNavigator lineupProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindLineup(lineupProvider));
  }
}
