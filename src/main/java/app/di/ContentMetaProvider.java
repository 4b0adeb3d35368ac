package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.syvetro.fx.analytics.models.ContentMeta;
import analytics.listeners.ContentTreeListener;
import app.analytics4.LotameAnalytics;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentMetaProvider implements Factory<ContentTreeListener<ContentMeta>> {
  private final AnalyticsModule module;

  private final Provider<LotameAnalytics> lotameAnalyticsProvider;

  public ContentMetaProvider(AnalyticsModule module,
      Provider<LotameAnalytics> lotameAnalyticsProvider) {
    this.module = module;
    this.lotameAnalyticsProvider = lotameAnalyticsProvider;
  }

  // Each call resolves the analytics dependency afresh and asks the module again. The return type
  // narrows the raw Provider to ContentTreeListener<ContentMeta>.
  @Override
  public ContentTreeListener<ContentMeta> get() {
    return provideContentTracker(module, lotameAnalyticsProvider.get());
  }

  public static ContentTreeListener<ContentMeta> provideContentTracker(AnalyticsModule instance,
      LotameAnalytics lotameAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentTracker(lotameAnalytics));
  }
}
