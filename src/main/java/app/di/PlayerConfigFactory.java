/*
 * Supplies a PowerStateService by passing an Android Context to the module's provideBatteryState.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import device.power.PowerStateService;

public final class PlayerConfigFactory implements
    Factory<PowerStateService> {
  private final LogstashModule module;

  private final Provider<Context> contextProvider;

  public PlayerConfigFactory(LogstashModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerStateService get() {
    // The Context is looked up on every call, and the module runs each time.
    return provideBatteryState(module, contextProvider.get());
  }

  public static PowerStateService provideBatteryState(LogstashModule instance, Context context) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBatteryState(context));
  }
}
