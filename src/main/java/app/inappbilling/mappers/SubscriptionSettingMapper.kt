package app.inappbilling.mappers

import app.converters.Converter
import tv.tou.android.datasources.remote.inappbilling.models.SubscriptionSettingDto
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings

/** The settings' subscription section: the first product id is the one offered; absent values are off and 0. */
class SubscriptionSettingMapper : Converter<SubscriptionSettingDto, SubscriptionSettings> {
    override fun convert(model: SubscriptionSettingDto) = SubscriptionSettings(
        isActive = model.isActive ?: false,
        subscriptionProductId = model.productIds?.firstOrNull()?.value,
        retryCount = model.retryCount ?: 0,
    )
}
