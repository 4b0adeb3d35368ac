/*
 * Exposes a SectionMapper as a Converter from SectionDto to Section through DtoMappers, so
 * consumers depend on the converter type rather than on the mapper class.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.converters.Converter;
import lineup.Section;
import app.mapper.SectionMapper;
import tv.tou.android.datasources.remote.ott.models.SectionDto;

/**
 * Provider backed by {@link DtoMappers}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionDtoMapperProvider implements Factory<Converter<SectionDto, Section>> {
  private final DtoMappers module;

  private final Provider<SectionMapper> sectionMapperProvider;

  public SectionDtoMapperProvider(DtoMappers module,
      Provider<SectionMapper> sectionMapperProvider) {
    this.module = module;
    this.sectionMapperProvider = sectionMapperProvider;
  }

  @Override
  public Converter<SectionDto, Section> get() {
    // The mapper is resolved and handed to the module on every call; a null converter from the
    // module throws NullPointerException in the static method.
    return sectionMapper(module, sectionMapperProvider.get());
  }

  public static Converter<SectionDto, Section> sectionMapper(DtoMappers instance,
      SectionMapper sectionMapper) {
    return Preconditions.checkNotNullFromProvides(instance.sectionMapper(sectionMapper));
  }
}
