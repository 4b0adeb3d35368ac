/*
 * Builds a SubscriptionPlan from its DTO, with a required payment type, a list of feature
 * descriptions and an optional discount. Unlike the discount step, plan failures are rethrown to
 * the caller.
 */
package app.mapper

import app.profile2.Discount
import app.profile2.PaymentMethodType
import app.profile2.SubscriptionPlan
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.DiscountDto
import tv.tou.android.datasources.remote.ott.models.FeatureDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionPlanDto
import app.common2.parseLocalDateTimeLogged

class SubscriptionPlanMapper(loggerService: Logger) :
    BaseConverter<SubscriptionPlanDto, SubscriptionPlan>(loggerService) {

    /**
     * getOrThrow rethrows whatever runCatching caught, such as a missing paymentType.
     */
    override fun convert(model: SubscriptionPlanDto) = runCatching {
        // A null features list becomes an empty list, and features with no description are
        // dropped.
        SubscriptionPlan(
            id = model.productPlanId,
            name = model.name,
            paymentType = PaymentMethodType.fromValue(model.paymentType.requireValue("PaymentType")),
            features = model.features?.mapNotNull { mapFeature(it) }.orEmpty(),
            discount = model.discount?.let { mapDiscount(it) }
        )
    }.getOrThrow()

    /**
     * A failing discount becomes null here, so the plan is still built without it. A null
     * description becomes "" and a null endDate stays null.
     */
    private fun mapDiscount(discountDto: DiscountDto) = runCatching {
        Discount(
            productPlanId = discountDto.productPlanId,
            description = discountDto.description ?: "",
            endDate = discountDto.endDate?.parseLocalDateTimeLogged(loggerService)
        )
    }.getOrNull()

    private fun mapFeature(featureDto: FeatureDto): String? = featureDto.description
}
