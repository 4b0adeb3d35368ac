/*
 * Exposes a Converter<SubscriptionPlanDto, SubscriptionPlan> by passing a SubscriptionPlanMapper
 * to DtoMappers.subscriptionPlanMapper. Consumers then depend on the Converter type rather than on
 * the mapper class. get() resolves the mapper and routes it through the static providePlan.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.SubscriptionPlanMapper;
import app.profile2.SubscriptionPlan;
import tv.tou.android.datasources.remote.ott.models.SubscriptionPlanDto;

public final class PlanFactory implements Factory<Converter<SubscriptionPlanDto, SubscriptionPlan>> {
    private final DtoMappers ottModule;
    private final Provider<SubscriptionPlanMapper> planProvider;

    public PlanFactory(DtoMappers ottModule,
            Provider<SubscriptionPlanMapper> planProvider) {
        this.ottModule = ottModule;
        this.planProvider = planProvider;
    }

    public static Converter<SubscriptionPlanDto, SubscriptionPlan> providePlan(DtoMappers instance,
            SubscriptionPlanMapper plan) {
        // If subscriptionPlanMapper returns null, checkNotNullFromProvides throws
        // NullPointerException rather than handing out a null converter.
        return Preconditions.checkNotNullFromProvides(instance.subscriptionPlanMapper(plan));
    }

    @Override
    public Converter<SubscriptionPlanDto, SubscriptionPlan> get() {
        return providePlan(this.ottModule, this.planProvider.get());
    }
}
