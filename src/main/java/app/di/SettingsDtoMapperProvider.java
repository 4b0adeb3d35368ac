/*
 * Exposes an ApiConfigurationMapper as a Converter from SettingsDto to ApiConfiguration through
 * DtoMappers, and null-checks the module's result before returning it.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.converters.Converter;
import app.appconfig.mappers.ApiConfigurationMapper;
import tv.tou.android.datasources.remote.appconfiguration.models.SettingsDto;
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration;

/**
 * Provider backed by {@link DtoMappers}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDtoMapperProvider implements Factory<Converter<SettingsDto, ApiConfiguration>> {
  private final DtoMappers module;

  private final Provider<ApiConfigurationMapper> apiConfigurationMapperProvider;

  public SettingsDtoMapperProvider(DtoMappers module,
      Provider<ApiConfigurationMapper> apiConfigurationMapperProvider) {
    this.module = module;
    this.apiConfigurationMapperProvider = apiConfigurationMapperProvider;
  }

  @Override
  public Converter<SettingsDto, ApiConfiguration> get() {
    // The mapper is looked up on each call. This factory keeps no converter, so repeated calls
    // yield whatever the mapper provider and the module return each time.
    return apiConfigurationMapper(module, apiConfigurationMapperProvider.get());
  }

  public static Converter<SettingsDto, ApiConfiguration> apiConfigurationMapper(DtoMappers instance,
      ApiConfigurationMapper apiConfigurationMapper) {
    // A null converter throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.apiConfigurationMapper(apiConfigurationMapper));
  }
}
