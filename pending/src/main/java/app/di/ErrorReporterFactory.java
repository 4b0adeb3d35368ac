package app.di;

import dispatchers.CoroutineDispatchers;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the CoroutineDispatchers from DispatchersModule.provideDispatchers. No other dependency
 * is injected.
 */
public final class ErrorReporterFactory implements InstanceProvider<CoroutineDispatchers> {
  private final DispatchersModule module;

  public ErrorReporterFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatchers get() {
    return provideDispatchers(module);
  }

  public static CoroutineDispatchers provideDispatchers(DispatchersModule instance) {
    return ProvisionChecks.ensureProvided(instance.provideDispatchers());
  }
}
