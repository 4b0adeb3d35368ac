/*
 * Exposes an OnboardingMapper as a Converter from OnboardingDto to AppMandatoryUpdateOnboarding
 * through DtoMappers.onboardingMapper. get() resolves the mapper and create passes it to the
 * module, whose return value must not be null or a NullPointerException is thrown.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.OnboardingMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OnboardingDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateOnboarding;

/**
 * One of several DtoMappers factories in this package; each turns a concrete mapper into a
 * Converter keyed by its DTO and domain types.
 */
public final class MandatoryUpdateOnboardingFactory implements Factory<Converter<OnboardingDto, AppMandatoryUpdateOnboarding>> {
    private final DtoMappers module;

    private final Provider<OnboardingMapper> onboardingDtoMapperProvider;

    public MandatoryUpdateOnboardingFactory(DtoMappers module,
                                            Provider<OnboardingMapper> onboardingDtoMapperProvider) {
        this.module = module;
        this.onboardingDtoMapperProvider = onboardingDtoMapperProvider;
    }

    public static Converter<OnboardingDto, AppMandatoryUpdateOnboarding> create(
            DtoMappers module, OnboardingMapper onboardingDtoMapper) {
        return Preconditions.checkNotNullFromProvides(module.onboardingMapper(onboardingDtoMapper));
    }

    @Override
    public Converter<OnboardingDto, AppMandatoryUpdateOnboarding> get() {
        return create(module, onboardingDtoMapperProvider.get());
    }
}
