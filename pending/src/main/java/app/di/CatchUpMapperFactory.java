package app.di;

import catchup.CatchUp;
import app.converters.Converter;
import app.mapper.CatchUpMapper;
import preconditions.ClassNames;
import provider.Provider;
import tv.tou.android.datasources.remote.ott.models.CatchUpDto;

/**
 * Supplies the CatchUpDto to CatchUp converter built by DtoMappers.catchUpMapper from a
 * CatchUpMapper. The module is called again on each get().
 */
public final class CatchUpMapperFactory implements Provider<Converter<CatchUpDto, CatchUp>> {
  private final DtoMappers module;

  private final Provider<CatchUpMapper> mapperProvider;

  public CatchUpMapperFactory(DtoMappers module, Provider<CatchUpMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static Converter<CatchUpDto, CatchUp> create(DtoMappers module,
      CatchUpMapper mapper) {
    return ClassNames.checkNotNull(module.catchUpMapper(mapper));
  }

  @Override
  public Converter<CatchUpDto, CatchUp> get() {
    return create(module, mapperProvider.get());
  }
}
