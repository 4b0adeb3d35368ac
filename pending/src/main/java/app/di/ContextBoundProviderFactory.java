package app.di;

import android.content.Context;
import app.sync.WorkScheduler;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies LogstashModule's WorkScheduler for a Context. The Context provider is queried on each
 * get(), since no result is held here.
 */
public final class ContextBoundProviderFactory implements
    InstanceProvider<WorkScheduler> {
  private final LogstashModule module;

  private final InstanceProvider<Context> contextProvider;

  public ContextBoundProviderFactory(LogstashModule module,
      InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkScheduler get() {
    return provideWorkScheduler(module, contextProvider.get());
  }

  public static WorkScheduler provideWorkScheduler(LogstashModule instance, Context context) {
    return ProvisionChecks.ensureProvided(instance.provideWorkScheduler(context));
  }
}
