package app.di;

import binding.InstanceProvider;
import checks.ProviderChecks;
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
public final class SectionDtoMapperProvider implements InstanceProvider {
  private final DtoMappers module;

  private final InstanceProvider<SectionMapper> sectionMapperProvider;

  public SectionDtoMapperProvider(DtoMappers module,
      InstanceProvider<SectionMapper> sectionMapperProvider) {
    this.module = module;
    this.sectionMapperProvider = sectionMapperProvider;
  }

  // Resolves the SectionMapper and has the module expose it as a Converter<SectionDto, Section>.
  // Consumers that depend on that type reach the mapper only through the Converter interface.
  @Override
  public Converter<SectionDto, Section> get() {
    return sectionMapper(module, sectionMapperProvider.get());
  }

  public static Converter<SectionDto, Section> sectionMapper(DtoMappers instance,
      SectionMapper sectionMapper) {
    return ProviderChecks.checkNotNull(instance.sectionMapper(sectionMapper));
  }
}
