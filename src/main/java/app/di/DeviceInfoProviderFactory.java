/*
 * Supplies a SerializationService from CoreModule2.provideErrorReporter. That method takes no
 * inputs, so get() needs only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import serialization.SerializationService;

public final class DeviceInfoProviderFactory implements
    Factory<SerializationService> {
  private final CoreModule2 module;

  public DeviceInfoProviderFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public SerializationService get() {
    return provideErrorReporter(module);
  }

  public static SerializationService provideErrorReporter(CoreModule2 instance) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter());
  }
}
