/*
 * Flattens a promoted subscription product dto into a SubscriptionPromotedProduct made only of
 * display strings.
 */
package app.mapper

import app.converters.BaseConverter
import logging.Logger
import app.profile2.SubscriptionPromotedProduct
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromotedProductDto

class SubscriptionPromotedProductMapper(
    loggerService: Logger
) : BaseConverter<SubscriptionPromotedProductDto, SubscriptionPromotedProduct>(loggerService) {
    /**
     * Each missing text becomes an empty string. discount is read directly, so only its
     * description gets a default.
     */
    override fun convert(model: SubscriptionPromotedProductDto): SubscriptionPromotedProduct {
        return SubscriptionPromotedProduct(
            formattedPrice = model.formattedPrice ?: "",
            billingPeriod = model.billingPeriod ?: "",
            discountDescription = model.discount.description ?: ""
        )
    }
}
