package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import apibuilder.ApiServiceBuilder;
import analytics.remote2.AnalyticsApi;
import analytics.remote2.RemoteMediaAnalytic;

/**
 * Supplies RemoteMediaAnalytic from ApiModule2 by combining the AnalyticsApi service builder with
 * a CoroutineDispatcher. The builder is the type ContentListProviderFactory produces.
 */
public final class ContentRepositoryFactory implements
    Factory<RemoteMediaAnalytic> {
  private final ApiModule2 module;

  private final Provider<ApiServiceBuilder<AnalyticsApi>> sourceBProvider;

  private final Provider<CoroutineDispatcher> sourceCProvider;

  public ContentRepositoryFactory(ApiModule2 module,
      Provider<ApiServiceBuilder<AnalyticsApi>> sourceBProvider,
      Provider<CoroutineDispatcher> sourceCProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
  }

  @Override
  public RemoteMediaAnalytic get() {
    // Both providers are queried on each get(), the builder first.
    return provideDefaultApiService(module, sourceBProvider.get(), sourceCProvider.get());
  }

  public static RemoteMediaAnalytic provideDefaultApiService(ApiModule2 instance,
      ApiServiceBuilder<AnalyticsApi> sourceB, CoroutineDispatcher sourceC) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultApiService(sourceB, sourceC));
  }
}
