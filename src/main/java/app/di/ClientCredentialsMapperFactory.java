/*
 * Exposes the ClientCredentialsMapper as a Converter from ClientCredentialsDto to
 * ClientCredentials through DtoMappers.clientCredentialsMapper; consumers ask for the converter
 * type and never see the concrete mapper.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.ClientCredentialsMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ClientCredentialsDto;
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ClientCredentials;

public final class ClientCredentialsMapperFactory implements Factory<Converter<ClientCredentialsDto, ClientCredentials>> {
  private final DtoMappers module;

  private final Provider<ClientCredentialsMapper> mapperProvider;

  public ClientCredentialsMapperFactory(DtoMappers module,
      Provider<ClientCredentialsMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Static path that takes an already built mapper instead of a Provider; it calls the module and
   * throws NullPointerException if the module returns null.
   */
  public static Converter<ClientCredentialsDto, ClientCredentials> create(
      DtoMappers module, ClientCredentialsMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.clientCredentialsMapper(mapper));
  }

  @Override
  public Converter<ClientCredentialsDto, ClientCredentials> get() {
    return create(module, mapperProvider.get());
  }
}
