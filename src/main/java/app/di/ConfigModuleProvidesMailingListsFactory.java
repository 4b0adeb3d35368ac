package app.di;

import app.converters.Converter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.MailingListsSettingsMapper;
import tv.tou.android.datasources.remote.ott.models.MailingListsSettingsDto;
import tv.tou.android.domain.mailinglist.models.MailingListsSettings;

/**
 * Provides the Converter from MailingListsSettingsDto to MailingListsSettings, backed by
 * MailingListsSettingsMapper through the module's mailingListsSettingsMapper. Dependents request
 * the parameterized type. The mapper is fetched on each get(), and a null result throws
 * NullPointerException.
 */
public final class ConfigModuleProvidesMailingListsFactory implements Provider<Converter<MailingListsSettingsDto, MailingListsSettings>> {
  private final DtoMappers module;

  private final Provider<MailingListsSettingsMapper> mailingListsDtoProvider;

  public ConfigModuleProvidesMailingListsFactory(DtoMappers module,
      Provider<MailingListsSettingsMapper> mailingListsDtoProvider) {
    this.module = module;
    this.mailingListsDtoProvider = mailingListsDtoProvider;
  }

  @Override
  public Converter<MailingListsSettingsDto, MailingListsSettings> get() {
    return provideMailingListsSettings(module, mailingListsDtoProvider.get());
  }

  public static Converter<MailingListsSettingsDto, MailingListsSettings> provideMailingListsSettings(
      DtoMappers instance, MailingListsSettingsMapper mailingListsDtoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.mailingListsSettingsMapper(mailingListsDtoProvider));
  }
}
