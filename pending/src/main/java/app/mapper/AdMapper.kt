package app.mapper

import app.content.AdsResponse
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.AdDto

class AdMapper(
    loggerService: Logger
) : BaseConverter<AdDto, AdsResponse>(loggerService) {

    /**
     * No runCatching here, so exceptions reach the caller. VOD ads take the IMA URL and live ads
     * the preroll URL. Ad parameters are copied into a new HashMap.
     */
    override fun map(model: AdDto) = when (model) {
        is AdDto.VodAdsDto -> AdsResponse(
            adImaUrl = model.ima?.url,
            adParams = model.adParameters?.toMap(HashMap())
        )
        is AdDto.LiveAdsDto -> AdsResponse(
            adImaUrl = model.preroll?.url,
            adParams = model.adParameters?.toMap(HashMap())
        )
    }
}
