package app.di;

import app.appconfig.mappers.AppImageMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mapping.DtoMapper;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ImageSettingDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppImage;

/**
 * Provides the DtoMapper from ImageSettingDto to AppImage, backed by AppImageMapper through the
 * module's imageSettingMapper. Dependents must request the parameterized DtoMapper type. A null
 * return throws NullPointerException.
 */
public final class ConfigModuleProvidesAppImageFactory implements Provider<DtoMapper<ImageSettingDto, AppImage>> {
  private final DtoMappers module;

  private final Provider<AppImageMapper> imageDtoProvider;

  public ConfigModuleProvidesAppImageFactory(DtoMappers module,
      Provider<AppImageMapper> imageDtoProvider) {
    this.module = module;
    this.imageDtoProvider = imageDtoProvider;
  }

  @Override
  public DtoMapper<ImageSettingDto, AppImage> get() {
    return provideAppImage(module, imageDtoProvider.get());
  }

  public static DtoMapper<ImageSettingDto, AppImage> provideAppImage(DtoMappers instance,
      AppImageMapper imageDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.imageSettingMapper(imageDtoProvider));
  }
}
