package app.di;

import app.appconfig.mappers.IdentityManagementSettingsMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mapping.DtoMapper;
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.IdentityManagementDto;
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings;

/**
 * Provides the mapper from IdentityManagementDto to IdentityManagementSettings. The binding type
 * is the parameterized DtoMapper, so dependents ask for that type, not for
 * IdentityManagementSettingsMapper.
 */
public final class ConfigModuleProvidesIdentityManagementFactory implements Provider<DtoMapper<IdentityManagementDto, IdentityManagementSettings>> {
  private final DtoMappers module;

  private final Provider<IdentityManagementSettingsMapper> identityDtoProvider;

  public ConfigModuleProvidesIdentityManagementFactory(DtoMappers module,
      Provider<IdentityManagementSettingsMapper> identityDtoProvider) {
    this.module = module;
    this.identityDtoProvider = identityDtoProvider;
  }

  @Override
  public DtoMapper<IdentityManagementDto, IdentityManagementSettings> get() {
    return provideIdentityManagementSettings(module, identityDtoProvider.get());
  }

  /**
   * The module method called is identityManagementMapper, not the name of this static method. A
   * null return throws NullPointerException.
   */
  public static DtoMapper<IdentityManagementDto, IdentityManagementSettings> provideIdentityManagementSettings(
      DtoMappers instance, IdentityManagementSettingsMapper identityDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.identityManagementMapper(identityDtoProvider));
  }
}
