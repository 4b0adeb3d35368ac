/*
 * Builds a StreamingConfiguration from an optional StreamingDto. Each app code is taken from the
 * DTO when present and otherwise from NetworkCodes, so a null DTO yields all fallback codes.
 */
package app.appconfig.mappers

import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.StreamingDto
import tv.tou.android.domain.video.model.StreamingConfiguration
import video.player.NetworkCodes

class StreamingConfigurationMapper(
    loggerService: Logger
) : BaseConverter<StreamingDto?, StreamingConfiguration>(loggerService) {

    override fun convert(model: StreamingDto?) = StreamingConfiguration(
        appCodeForVod = model?.appCodeForVod ?: if (isGemFlavor) NetworkCodes.gemCode.code
                                                else NetworkCodes.toutvCode.code,
        appCodeForLive = model?.appCodeForLive ?: NetworkCodes.medianetLiveCode.code,
        appCodeForQuickturn = model?.appCodeForQuickturn ?: NetworkCodes.medianetCode.code
    )

    /**
     * The two literals differ, so isGemFlavor is false and the VOD fallback always resolves to
     * NetworkCodes.toutvCode.
     */
    companion object {
        // Current build flavor compared against the Gem flavor
        private val isGemFlavor = "toutv" == "gem"
    }
}
