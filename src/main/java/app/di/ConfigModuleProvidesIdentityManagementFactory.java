/*
 * Adapts DtoMappers.identityManagementMapper into a Provider for the converter from
 * IdentityManagementDto to IdentityManagementSettings. get() resolves an
 * IdentityManagementSettingsMapper and passes it with the module to the static method. That method
 * returns the module's converter or throws NullPointerException if it is null.
 */
package app.di;

import app.converters.Converter;
import app.appconfig.mappers.IdentityManagementSettingsMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.IdentityManagementDto;
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings;

/**
 * Provides the mapper from IdentityManagementDto to IdentityManagementSettings. The binding type
 * is the parameterized Converter, so dependents ask for that type, not for
 * IdentityManagementSettingsMapper.
 */
public final class ConfigModuleProvidesIdentityManagementFactory implements Provider<Converter<IdentityManagementDto, IdentityManagementSettings>> {
  private final DtoMappers module;

  /**
   * Supplies the concrete mapper handed to the module. Despite its name it yields an
   * IdentityManagementSettingsMapper, not a DTO.
   */
  private final Provider<IdentityManagementSettingsMapper> identityDtoProvider;

  public ConfigModuleProvidesIdentityManagementFactory(DtoMappers module,
      Provider<IdentityManagementSettingsMapper> identityDtoProvider) {
    this.module = module;
    this.identityDtoProvider = identityDtoProvider;
  }

  @Override
  public Converter<IdentityManagementDto, IdentityManagementSettings> get() {
    return provideIdentityManagementSettings(module, identityDtoProvider.get());
  }

  /**
   * Static, so the converter can be built from a mapper that is already resolved, without a
   * factory instance.
   */
  public static Converter<IdentityManagementDto, IdentityManagementSettings> provideIdentityManagementSettings(
      DtoMappers instance, IdentityManagementSettingsMapper identityDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.identityManagementMapper(identityDtoProvider));
  }
}
