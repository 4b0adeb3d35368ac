package app.di;

import serialization.SerializationService;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies CoreModule2's SerializationService via provideErrorReporter. It has no dependencies
 * beyond the module itself.
 */
public final class DeviceInfoProviderFactory implements
    InstanceProvider<SerializationService> {
  private final CoreModule2 module;

  public DeviceInfoProviderFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public SerializationService get() {
    return provideErrorReporter(module);
  }

  public static SerializationService provideErrorReporter(CoreModule2 instance) {
    return ProvisionChecks.ensureProvided(instance.provideErrorReporter());
  }
}
