package app.di;

import remote.api.MockApi;
import apibuilder.ApiServiceBuilder;
import binding.InstanceProvider;
import checks.ProviderChecks;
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
public final class MockDtoMapperProvider implements InstanceProvider {
  private final ApiModule module;

  // Typed as ApiServiceBuilder<MockApi>, so only a MockApi builder fits here. The OttApi builders
  // cannot be passed in by mistake.
  private final InstanceProvider<ApiServiceBuilder<MockApi>> apiServiceBuilderProvider;

  private final InstanceProvider<CoroutineDispatchers> dispatchersProvider;

  private final InstanceProvider<EventLogger> eventLoggerProvider;

  private final InstanceProvider<Converter<MockDto, Mock>> mockMapperProvider;

  public MockDtoMapperProvider(ApiModule module,
      InstanceProvider<ApiServiceBuilder<MockApi>> apiServiceBuilderProvider,
      InstanceProvider<CoroutineDispatchers> dispatchersProvider,
      InstanceProvider<EventLogger> eventLoggerProvider,
      InstanceProvider<Converter<MockDto, Mock>> mockMapperProvider) {
    this.module = module;
    this.apiServiceBuilderProvider = apiServiceBuilderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mockMapperProvider = mockMapperProvider;
  }

  // The class name says mapper, but get() returns a MockDataSource from provideMockService. The
  // Converter<MockDto, Mock> is one of its four inputs and is resolved last.
  @Override
  public MockDataSource get() {
    return provideMockService(module, apiServiceBuilderProvider.get(), dispatchersProvider.get(), eventLoggerProvider.get(), mockMapperProvider.get());
  }

  public static MockDataSource provideMockService(ApiModule instance,
      ApiServiceBuilder<MockApi> apiServiceBuilder, CoroutineDispatchers dispatchers,
      EventLogger eventLogger, Converter<MockDto, Mock> mockMapper) {
    return ProviderChecks.checkNotNull(instance.provideMockService(apiServiceBuilder, dispatchers, eventLogger, mockMapper));
  }
}
