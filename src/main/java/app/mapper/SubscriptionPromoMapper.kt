/*
 * Builds a SubscriptionPromo from a required promo value, resolved through PromoType.fromValue,
 * and a required end date passed through without parsing. Any failure returns null.
 */
package app.mapper

import app.profile2.PromoType
import app.profile2.SubscriptionPromo
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromoDto

class SubscriptionPromoMapper(
    loggerService: Logger
) : BaseConverter<SubscriptionPromoDto, SubscriptionPromo?>(loggerService) {

    override fun convert(model: SubscriptionPromoDto) = runCatching {
        SubscriptionPromo(
            type = PromoType.fromValue(model.promo.requireValue("Type")),
            endAt = model.endDate.requireValue("EndAt")
        )
    }.getOrNull()
}
