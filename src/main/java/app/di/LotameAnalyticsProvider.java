/*
 * Builds a LotameAnalytics object by passing a Context, Settings2, Logger, CoroutineDispatcher and
 * an AnalyticsSender to AnalyticsModule. AppInitializerProvider, UserIdentityListenerProvider and
 * ContentMetaProvider all take a LotameAnalytics provider as their input.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import model.settings.Settings2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import logging.Logger;
import app.analytics4.AnalyticsSender;
import app.analytics4.LotameAnalytics;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotameAnalyticsProvider implements Factory<LotameAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Supplies the sender handed to the module. Its type is AnalyticsSender, the type
  // AnalyticsSenderProvider produces from a context, settings and a dispatcher.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public LotameAnalyticsProvider(AnalyticsModule module, Provider<Context> contextProvider,
      Provider<Settings2> settingsProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public LotameAnalytics get() {
    // Arguments are resolved left to right, so the AnalyticsSender is the last lookup; if an
    // earlier provider throws, the sender is never resolved.
    return provideLotameTracker(module, contextProvider.get(), settingsProvider.get(), loggerProvider.get(), dispatcherProvider.get(), analyticsSenderProvider.get());
  }

  public static LotameAnalytics provideLotameTracker(AnalyticsModule instance, Context context,
      Settings2 settings, Logger logger, CoroutineDispatcher dispatcher,
      AnalyticsSender analyticsSender) {
    return Preconditions.checkNotNullFromProvides(instance.provideLotameTracker(context, settings, logger, dispatcher, analyticsSender));
  }
}
