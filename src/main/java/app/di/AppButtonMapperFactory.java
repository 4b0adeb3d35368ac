/*
 * Exposes an AppButtonMapper as the generic Converter from ButtonDto to AppButton through
 * DtoMappers.buttonMapper, so consumers depend on the Converter type rather than on the concrete
 * mapper.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.AppButtonMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ButtonDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppButton;

public final class AppButtonMapperFactory implements Factory<Converter<ButtonDto, AppButton>> {
  private final DtoMappers module;

  /**
   * Resolved once per get(), so whether callers share a mapper depends on how the AppButtonMapper
   * binding itself is provided.
   */
  private final Provider<AppButtonMapper> mapperProvider;

  public AppButtonMapperFactory(DtoMappers module, Provider<AppButtonMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static Converter<ButtonDto, AppButton> create(DtoMappers module,
      AppButtonMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.buttonMapper(mapper));
  }

  @Override
  public Converter<ButtonDto, AppButton> get() {
    return create(module, mapperProvider.get());
  }
}
