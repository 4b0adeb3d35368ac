/*
 * Adapts DtoMappers.mandatoryUpdateMapper into a Provider for the converter from
 * MandatoryUpdateDto to AppMandatoryUpdate. get() resolves a MandatoryUpdateMapper, and the static
 * method hands it to the module and checks the result. The factory keeps no result, so each get()
 * resolves the mapper and calls the module again.
 */
package app.di;

import app.converters.Converter;
import app.appconfig.mappers.MandatoryUpdateMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.MandatoryUpdateDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdate;

/**
 * Provides the Converter from MandatoryUpdateDto to AppMandatoryUpdate, backed by
 * MandatoryUpdateMapper through the module's mandatoryUpdateMapper. Dependents request the
 * parameterized Converter, and a null result throws NullPointerException.
 */
public final class ConfigModuleProvidesMandatoryUpdateFactory implements Provider<Converter<MandatoryUpdateDto, AppMandatoryUpdate>> {
  private final DtoMappers module;

  /**
   * Yields the mapper itself, not a DTO; its value becomes the module method's only argument.
   */
  private final Provider<MandatoryUpdateMapper> mandatoryUpdateDtoProvider;

  public ConfigModuleProvidesMandatoryUpdateFactory(DtoMappers module,
      Provider<MandatoryUpdateMapper> mandatoryUpdateDtoProvider) {
    this.module = module;
    this.mandatoryUpdateDtoProvider = mandatoryUpdateDtoProvider;
  }

  @Override
  public Converter<MandatoryUpdateDto, AppMandatoryUpdate> get() {
    return provideMandatoryUpdate(module, mandatoryUpdateDtoProvider.get());
  }

  /**
   * Can be called without a factory instance when the mapper is already at hand.
   */
  public static Converter<MandatoryUpdateDto, AppMandatoryUpdate> provideMandatoryUpdate(
      DtoMappers instance, MandatoryUpdateMapper mandatoryUpdateDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.mandatoryUpdateMapper(mandatoryUpdateDtoProvider));
  }
}
