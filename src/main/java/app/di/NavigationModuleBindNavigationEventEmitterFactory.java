/*
 * Adapts NavigationModule.bindNavigationEventEmitter into a Provider of NavigationEventSource from
 * a NavigationEmitter. get() resolves the emitter and passes it to the static method, whose check
 * throws NullPointerException if the module returns null. The same emitter type also backs the
 * NavigationEventSink binding.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation4.NavigationEmitter;
import app.navigation5.NavigationEventSource;

public final class NavigationModuleBindNavigationEventEmitterFactory implements Provider<NavigationEventSource> {
  private final NavigationModule module;

  private final Provider<NavigationEmitter> implProvider;

  public NavigationModuleBindNavigationEventEmitterFactory(NavigationModule module,
      Provider<NavigationEmitter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationEventSource get() {
    return bindNavigationEventEmitter(module, implProvider.get());
  }

  public static NavigationEventSource bindNavigationEventEmitter(NavigationModule instance,
      NavigationEmitter impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindNavigationEventEmitter(impl));
  }
}
