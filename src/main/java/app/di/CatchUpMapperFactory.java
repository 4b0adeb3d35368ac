/*
 * Wraps a CatchUpMapper as the Converter from CatchUpDto to CatchUp through
 * DtoMappers.catchUpMapper, resolving the mapper and calling the module on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import catchup.CatchUp;
import app.converters.Converter;
import app.mapper.CatchUpMapper;
import tv.tou.android.datasources.remote.ott.models.CatchUpDto;

public final class CatchUpMapperFactory implements Factory<Converter<CatchUpDto, CatchUp>> {
  private final DtoMappers module;

  private final Provider<CatchUpMapper> mapperProvider;

  public CatchUpMapperFactory(DtoMappers module, Provider<CatchUpMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Rejects a null converter from the module with NullPointerException.
   */
  public static Converter<CatchUpDto, CatchUp> create(DtoMappers module,
      CatchUpMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.catchUpMapper(mapper));
  }

  @Override
  public Converter<CatchUpDto, CatchUp> get() {
    return create(module, mapperProvider.get());
  }
}
