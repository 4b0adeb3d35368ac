package app.di;

import android.content.Context;
import binding.InstanceProvider;
import checks.ProviderChecks;
import coroutines.AppDispatcher;
import logging.Logger;
import app.analytics4.AnalyticsSender;
import app.analytics4.LotameAnalytics;
import settings.AppSettings;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotameAnalyticsProvider implements InstanceProvider {
  private final AnalyticsModule module;

  private final InstanceProvider<Context> contextProvider;

  private final InstanceProvider<AppSettings> settingsProvider;

  private final InstanceProvider<Logger> loggerProvider;

  private final InstanceProvider<AppDispatcher> dispatcherProvider;

  private final InstanceProvider<AnalyticsSender> analyticsSenderProvider;

  // Only stores the providers, so constructing this class never resolves the sender or any of its
  // inputs.
  public LotameAnalyticsProvider(AnalyticsModule module, InstanceProvider<Context> contextProvider,
      InstanceProvider<AppSettings> settingsProvider, InstanceProvider<Logger> loggerProvider,
      InstanceProvider<AppDispatcher> dispatcherProvider,
      InstanceProvider<AnalyticsSender> analyticsSenderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  // Five dependencies are resolved left to right on every call, with the sender last. If any
  // provider throws, those after it are skipped and the module is not called.
  @Override
  public LotameAnalytics get() {
    return provideLotameTracker(module, contextProvider.get(), settingsProvider.get(), loggerProvider.get(), dispatcherProvider.get(), analyticsSenderProvider.get());
  }

  // Static form; its parameter order matches get() and the module method.
  public static LotameAnalytics provideLotameTracker(AnalyticsModule instance, Context context,
      AppSettings settings, Logger logger, AppDispatcher dispatcher,
      AnalyticsSender analyticsSender) {
    return ProviderChecks.checkNotNull(instance.provideLotameTracker(context, settings, logger, dispatcher, analyticsSender));
  }
}
