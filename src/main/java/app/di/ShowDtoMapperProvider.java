/*
 * Exposes a ShowMapper as a Converter from ShowDto to Show through DtoMappers, in the same shape
 * as the section and lineup mapper factories.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.content.Show;
import app.converters.Converter;
import app.mapper.ShowMapper;
import tv.tou.android.datasources.remote.ott.models.ShowDto;

/**
 * Provider backed by {@link DtoMappers}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowDtoMapperProvider implements Factory<Converter<ShowDto, Show>> {
  private final DtoMappers module;

  private final Provider<ShowMapper> showMapperProvider;

  public ShowDtoMapperProvider(DtoMappers module, Provider<ShowMapper> showMapperProvider) {
    this.module = module;
    this.showMapperProvider = showMapperProvider;
  }

  @Override
  public Converter<ShowDto, Show> get() {
    // Resolves the mapper on every call, and the static method null-checks the module's converter
    // before handing it out.
    return showMapper(module, showMapperProvider.get());
  }

  public static Converter<ShowDto, Show> showMapper(DtoMappers instance, ShowMapper showMapper) {
    return Preconditions.checkNotNullFromProvides(instance.showMapper(showMapper));
  }
}
