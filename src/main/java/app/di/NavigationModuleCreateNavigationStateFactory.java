/*
 * Supplies BackPressState from NavigationModule.createNavigationState with no dependencies. Each
 * get() calls the module again and throws NullPointerException if it returns null.
 */
package app.di;

import backpress.BackPressState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModuleCreateNavigationStateFactory implements Provider<BackPressState> {
  private final NavigationModule module;

  public NavigationModuleCreateNavigationStateFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public BackPressState get() {
    return createNavigationState(module);
  }

  public static BackPressState createNavigationState(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigationState());
  }
}
