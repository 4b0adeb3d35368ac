package app.di;

import android.content.Context;
import power.PowerStateService;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies LogstashModule's PowerStateService via provideBatteryState. The Context is fetched from
 * its provider on every get(), and nothing is held.
 */
public final class PlayerConfigFactory implements
    InstanceProvider<PowerStateService> {
  private final LogstashModule module;

  private final InstanceProvider<Context> contextProvider;

  public PlayerConfigFactory(LogstashModule module, InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerStateService get() {
    return provideBatteryState(module, contextProvider.get());
  }

  public static PowerStateService provideBatteryState(LogstashModule instance, Context context) {
    return ProvisionChecks.ensureProvided(instance.provideBatteryState(context));
  }
}
