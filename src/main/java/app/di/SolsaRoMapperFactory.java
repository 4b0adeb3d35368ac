package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import event.SolsaRo;
import app.mapper.SolsaRoMapper;
import tv.tou.android.datasources.remote.ott.models.SolsaRoDto;

/**
 * Supplies the SolsaRoDto to SolsaRo converter built by DtoMappers.solsaRoMapper from an
 * SolsaRoMapper. The module is called again on each get().
 */
public final class SolsaRoMapperFactory implements Factory<Converter<SolsaRoDto, SolsaRo>> {
  private final DtoMappers module;

  private final Provider<SolsaRoMapper> mapperProvider;

  public SolsaRoMapperFactory(DtoMappers module, Provider<SolsaRoMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static Converter<SolsaRoDto, SolsaRo> create(DtoMappers module,
      SolsaRoMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.solsaRoMapper(mapper));
  }

  @Override
  public Converter<SolsaRoDto, SolsaRo> get() {
    return create(module, mapperProvider.get());
  }
}
