/*
 * Builds an AnalyticsSender from a Context, Settings2 and a CoroutineDispatcher by passing all
 * three to AnalyticsModule. get() resolves the three providers and delegates to the static method,
 * which also serves callers that already hold the arguments.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import model.settings.Settings2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import app.analytics4.AnalyticsSender;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsSenderProvider implements Factory<AnalyticsSender> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AnalyticsSenderProvider(AnalyticsModule module, Provider<Context> contextProvider,
      Provider<Settings2> settingsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsSender get() {
    // Java evaluates arguments left to right, so the context is resolved before the settings and
    // the settings before the dispatcher. A provider that throws stops the later ones from being
    // asked.
    return provideLotameClient(module, contextProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }

  public static AnalyticsSender provideLotameClient(AnalyticsModule instance, Context context,
      Settings2 settings, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLotameClient(context, settings, dispatcher));
  }
}
