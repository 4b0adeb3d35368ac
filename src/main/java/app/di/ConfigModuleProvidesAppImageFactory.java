package app.di;

import app.converters.Converter;
import app.appconfig.mappers.AppImageMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage;

/**
 * Provides the Converter from ImageSettingDto to AppImage, backed by AppImageMapper through the
 * module's imageSettingMapper. Dependents must request the parameterized Converter type. A null
 * return throws NullPointerException.
 */
public final class ConfigModuleProvidesAppImageFactory implements Provider<Converter<ImageSettingDto, AppImage>> {
  private final DtoMappers module;

  private final Provider<AppImageMapper> imageDtoProvider;

  public ConfigModuleProvidesAppImageFactory(DtoMappers module,
      Provider<AppImageMapper> imageDtoProvider) {
    this.module = module;
    this.imageDtoProvider = imageDtoProvider;
  }

  @Override
  public Converter<ImageSettingDto, AppImage> get() {
    return provideAppImage(module, imageDtoProvider.get());
  }

  public static Converter<ImageSettingDto, AppImage> provideAppImage(DtoMappers instance,
      AppImageMapper imageDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.imageSettingMapper(imageDtoProvider));
  }
}
