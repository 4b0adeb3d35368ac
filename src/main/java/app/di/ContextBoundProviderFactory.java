/*
 * Supplies a WorkScheduler by passing an Android Context to the module's provideWorkScheduler.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.sync.WorkScheduler;

public final class ContextBoundProviderFactory implements
    Factory<WorkScheduler> {
  private final LogstashModule module;

  private final Provider<Context> contextProvider;

  public ContextBoundProviderFactory(LogstashModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkScheduler get() {
    // The Context is read from its provider on every get(), and the module method runs each time.
    return provideWorkScheduler(module, contextProvider.get());
  }

  public static WorkScheduler provideWorkScheduler(LogstashModule instance, Context context) {
    // A null WorkScheduler from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkScheduler(context));
  }
}
