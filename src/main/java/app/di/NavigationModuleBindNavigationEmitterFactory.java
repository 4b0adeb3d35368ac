/*
 * Adapts NavigationModule.bindNavigationEmitter into a Provider of NavigationEventSink from a
 * NavigationEmitter. get() resolves the emitter, and the static method hands it to the module,
 * throwing NullPointerException on a null result. The sibling factory for NavigationEventSource
 * takes the same emitter type.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation4.NavigationEmitter;
import app.navigation5.NavigationEventSink;

public final class NavigationModuleBindNavigationEmitterFactory implements Provider<NavigationEventSink> {
  private final NavigationModule module;

  private final Provider<NavigationEmitter> implProvider;

  public NavigationModuleBindNavigationEmitterFactory(NavigationModule module,
      Provider<NavigationEmitter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationEventSink get() {
    return bindNavigationEmitter(module, implProvider.get());
  }

  public static NavigationEventSink bindNavigationEmitter(NavigationModule instance,
      NavigationEmitter impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindNavigationEmitter(impl));
  }
}
