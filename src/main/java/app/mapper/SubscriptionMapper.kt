/*
 * Builds a Subscription from its DTO, handing the nested product to the injected product converter
 * and parsing each date string with parseLocalDateTimeLogged. Product, active flag and subscribe
 * date are required, and the other three dates may be null.
 */
package app.mapper

import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import app.profile2.Subscription
import app.profile2.SubscriptionPlan2
import tv.tou.android.datasources.remote.ott.models.SubscriptionDto
import tv.tou.android.datasources.remote.ott.models.SubscriptionProductDto
import app.common2.parseLocalDateTimeLogged

class SubscriptionMapper(
    loggerService: Logger,
    private val subscriptionProductDtoMapper: Converter<SubscriptionProductDto, SubscriptionPlan2>
) : BaseConverter<SubscriptionDto, Subscription?>(loggerService) {

    /**
     * Any throw, whether from a required-field check or from the product converter, makes convert
     * return null rather than rethrow.
     */
    override fun convert(model: SubscriptionDto) = runCatching {
        // requireValue runs on the parsed subscribe date, so a missing subscribeDate fails the
        // whole subscription.
        Subscription(
            product = subscriptionProductDtoMapper.convert(model.product.requireValue("product")),
            isActive = model.isActive.requireValue("IsActive"),
            subscribedAt = model.subscribeDate?.parseLocalDateTimeLogged(loggerService)
                .requireValue("SubscribedAt"),
            unsubscribedAt = model.unsubscribeDate?.parseLocalDateTimeLogged(loggerService),
            endAt = model.endDate?.parseLocalDateTimeLogged(loggerService),
            nextBillingAt = model.nextBillingDate?.parseLocalDateTimeLogged(loggerService)
        )
    }.getOrNull()
}
