/*
 * Creates the RemoteMediaAnalytic by handing ApiModule2.provideDefaultApiService a service builder
 * and a dispatcher. get() resolves both on each call, and the static method adds a null check.
 */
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

  private final Provider<ApiServiceBuilder<AnalyticsApi>> defaultApiServiceBuilderProvider;

  /**
   * This is a single CoroutineDispatcher, distinct from the CoroutineDispatchers type that other
   * factories use.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContentRepositoryFactory(ApiModule2 module,
      Provider<ApiServiceBuilder<AnalyticsApi>> defaultApiServiceBuilderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.defaultApiServiceBuilderProvider = defaultApiServiceBuilderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RemoteMediaAnalytic get() {
    // The builder provider is resolved before the dispatcher provider. If either provider throws,
    // the module method is never reached.
    return provideDefaultApiService(module, defaultApiServiceBuilderProvider.get(), dispatcherProvider.get());
  }

  public static RemoteMediaAnalytic provideDefaultApiService(ApiModule2 instance,
      ApiServiceBuilder<AnalyticsApi> defaultApiServiceBuilder, CoroutineDispatcher dispatcher) {
    // If provideDefaultApiService returns null, checkNotNullFromProvides throws
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultApiService(defaultApiServiceBuilder, dispatcher));
  }
}
