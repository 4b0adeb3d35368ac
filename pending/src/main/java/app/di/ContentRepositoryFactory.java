package app.di;

import apibuilder.ApiServiceBuilder;
import analytics.remote2.AnalyticsApi;
import analytics.remote2.RemoteMediaAnalytic;
import continuation.TaskDispatcher;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies RemoteMediaAnalytic from ApiModule2 by combining the AnalyticsApi service builder with
 * a TaskDispatcher. The builder is the type ContentListProviderFactory produces.
 */
public final class ContentRepositoryFactory implements
    InstanceProvider<RemoteMediaAnalytic> {
  private final ApiModule2 module;

  private final InstanceProvider<ApiServiceBuilder<AnalyticsApi>> sourceBProvider;

  private final InstanceProvider<TaskDispatcher> sourceCProvider;

  public ContentRepositoryFactory(ApiModule2 module,
      InstanceProvider<ApiServiceBuilder<AnalyticsApi>> sourceBProvider,
      InstanceProvider<TaskDispatcher> sourceCProvider) {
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
      ApiServiceBuilder<AnalyticsApi> sourceB, TaskDispatcher sourceC) {
    return ProvisionChecks.ensureProvided(instance.provideDefaultApiService(sourceB, sourceC));
  }
}
