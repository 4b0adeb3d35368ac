/*
 * Exposes an AppMandatoryUpdateReminderMapper as a Converter from ReminderDto to
 * AppMandatoryUpdateReminder via DtoMappers.reminderMapper. get() resolves the mapper and create
 * calls the module; a null result raises a NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.AppMandatoryUpdateReminderMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.ReminderDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateReminder;

public final class ReminderFactory2 implements Factory<Converter<ReminderDto, AppMandatoryUpdateReminder>> {
    private final DtoMappers module;

    /**
     * Yields the AppMandatoryUpdateReminderMapper passed to create as reminderDtoMapper.
     */
    private final Provider<AppMandatoryUpdateReminderMapper> reminderDtoMapperProvider;

    public ReminderFactory2(DtoMappers module,
                            Provider<AppMandatoryUpdateReminderMapper> reminderDtoMapperProvider) {
        this.module = module;
        this.reminderDtoMapperProvider = reminderDtoMapperProvider;
    }

    public static Converter<ReminderDto, AppMandatoryUpdateReminder> create(
            DtoMappers module, AppMandatoryUpdateReminderMapper reminderDtoMapper) {
        return Preconditions.checkNotNullFromProvides(module.reminderMapper(reminderDtoMapper));
    }

    @Override
    public Converter<ReminderDto, AppMandatoryUpdateReminder> get() {
        // No caching: each call repeats both the provider lookup and the module call.
        return create(module, reminderDtoMapperProvider.get());
    }
}
