/*
 * Turns either kind of ad DTO into one AdsResponse, taking the URL from the IMA block for VOD ads
 * and from the preroll block for live ads.
 */
package app.mapper

import ads.AdsResponse
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.AdDto

class AdMapper(
    loggerService: Logger
) : BaseConverter<AdDto, AdsResponse>(loggerService) {

    /**
     * The when needs no else because these two subtypes cover AdDto. Ad parameters are copied into
     * a new HashMap, and a missing block leaves url or customParameters null.
     */
    override fun convert(model: AdDto) = when (model) {
        is AdDto.VodAdsDto -> AdsResponse(
            url = model.ima?.url,
            customParameters = model.adParameters?.toMap(HashMap())
        )
        is AdDto.LiveAdsDto -> AdsResponse(
            url = model.preroll?.url,
            customParameters = model.adParameters?.toMap(HashMap())
        )
    }
}
