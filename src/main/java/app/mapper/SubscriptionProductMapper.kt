/*
 * Wraps a subscription plan in a SubscriptionPlan2 by passing the DTO's required plan to the
 * injected plan converter.
 */
package app.mapper

import app.profile2.SubscriptionPlan
import app.profile2.SubscriptionPlan2
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.SubscriptionPlanDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionProductDto
import app.converters.Converter

class SubscriptionProductMapper(loggerService: Logger,
                                private val subscriptionPlanDtoMapper: Converter<SubscriptionPlanDto, SubscriptionPlan>) :
    BaseConverter<SubscriptionProductDto, SubscriptionPlan2>(loggerService) {

    /**
     * getOrThrow rethrows a missing plan or any plan-converter failure instead of returning null,
     * which matches the non-null return type.
     */
    override fun convert(model: SubscriptionProductDto) = runCatching {
        SubscriptionPlan2(
            plan = subscriptionPlanDtoMapper.convert(model.plan.requireValue("plan"))
        )
    }.getOrThrow()
}
