/*
 * Supplies the CoroutineDispatchers type from DispatchersModule.provideDispatchers. It has no
 * dependencies, so get() simply calls the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dispatchers.CoroutineDispatchers;

public final class ErrorReporterFactory implements Factory<CoroutineDispatchers> {
  private final DispatchersModule module;

  public ErrorReporterFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatchers get() {
    // Each get() calls the module again, and no instance is kept here.
    return provideDispatchers(module);
  }

  public static CoroutineDispatchers provideDispatchers(DispatchersModule instance) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchers());
  }
}
