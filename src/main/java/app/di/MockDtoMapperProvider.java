/*
 * Builds a MockDataSource by passing a MockApi service builder, coroutine dispatchers, an event
 * logger and a converter from MockDto to Mock to ApiModule. The service builder has the type
 * MockApiServiceBuilderProvider produces.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import remote.api.MockApi;
import apibuilder.ApiServiceBuilder;
import app.converters.Converter;
import dispatchers.CoroutineDispatchers;
import logging.EventLogger;
import app.api2.MockDataSource;
import tv.tou.android.datasources.remote.mock.models.MockDto;
import tv.tou.android.domain.mock.models.Mock;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockDtoMapperProvider implements Factory<MockDataSource> {
  private final ApiModule module;

  private final Provider<ApiServiceBuilder<MockApi>> apiServiceBuilderProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  // Holds the converter that maps MockDto values to Mock models; the data source receives it
  // already resolved.
  private final Provider<Converter<MockDto, Mock>> mockMapperProvider;

  public MockDtoMapperProvider(ApiModule module,
      Provider<ApiServiceBuilder<MockApi>> apiServiceBuilderProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<Converter<MockDto, Mock>> mockMapperProvider) {
    this.module = module;
    this.apiServiceBuilderProvider = apiServiceBuilderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mockMapperProvider = mockMapperProvider;
  }

  @Override
  public MockDataSource get() {
    // Each call resolves the builder, dispatchers, logger and converter in that order, then asks
    // the module for a new data source.
    return provideMockService(module, apiServiceBuilderProvider.get(), dispatchersProvider.get(), eventLoggerProvider.get(), mockMapperProvider.get());
  }

  public static MockDataSource provideMockService(ApiModule instance,
      ApiServiceBuilder<MockApi> apiServiceBuilder, CoroutineDispatchers dispatchers,
      EventLogger eventLogger, Converter<MockDto, Mock> mockMapper) {
    // A null data source from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMockService(apiServiceBuilder, dispatchers, eventLogger, mockMapper));
  }
}
