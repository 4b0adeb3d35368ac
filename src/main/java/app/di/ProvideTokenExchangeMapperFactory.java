/*
 * Supplies a Converter from TokenExchangeDto to TokenExchange through
 * DtoMappers.tokenExchangeMapper, fed by a TokenExchangeMapper from mapperProvider. The DTO comes
 * from the remote appconfiguration identity-management models, and the result is the domain model
 * of the same name. The mapper is resolved on each get(), and a null result throws a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.TokenExchangeDto;
import tv.tou.android.domain.appconfiguration.models.identitymanagement.TokenExchange;
import app.appconfig.mappers.TokenExchangeMapper;
import app.converters.Converter;

public final class ProvideTokenExchangeMapperFactory implements Factory<Converter<TokenExchangeDto, TokenExchange>> {
    private final Provider<TokenExchangeMapper> mapperProvider;
    private final DtoMappers module;

    public ProvideTokenExchangeMapperFactory(DtoMappers dtoMappers, Provider<TokenExchangeMapper> mapperProvider) {
        this.module = dtoMappers;
        this.mapperProvider = mapperProvider;
    }

    public static Converter<TokenExchangeDto, TokenExchange> provideTokenExchangeMapper(DtoMappers dtoMappers, TokenExchangeMapper tokenExchangeMapper) {
        return Preconditions.checkNotNullFromProvides(dtoMappers.tokenExchangeMapper(tokenExchangeMapper));
    }

    @Override
    public Converter<TokenExchangeDto, TokenExchange> get() {
        return provideTokenExchangeMapper(this.module, this.mapperProvider.get());
    }
}
