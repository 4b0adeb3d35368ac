/*
 * Supplies the Converter from CollectionDto to ContentCollection that DtoMappers.collectionMapper
 * builds from a CollectionMapper; no state is kept beyond the module and the mapper provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.CollectionMapper;
import tv.tou.android.datasources.remote.ott.models.CollectionDto;
import ui.ContentCollection;

public final class CollectionMapperFactory implements Factory<Converter<CollectionDto, ContentCollection>> {
  private final DtoMappers module;

  private final Provider<CollectionMapper> mapperProvider;

  public CollectionMapperFactory(DtoMappers module, Provider<CollectionMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Throws NullPointerException if DtoMappers.collectionMapper returns null.
   */
  public static Converter<CollectionDto, ContentCollection> create(
      DtoMappers module, CollectionMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.collectionMapper(mapper));
  }

  @Override
  public Converter<CollectionDto, ContentCollection> get() {
    return create(module, mapperProvider.get());
  }
}
