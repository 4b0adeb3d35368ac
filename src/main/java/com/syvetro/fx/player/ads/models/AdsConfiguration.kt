package com.syvetro.fx.player.ads.models

/**
 * Wrapper class for all configurations necessary to load ads.
 *
 * @param url URL of an ad.
 * @param liveDaiAssetKey DAI asset key for live streams.
 * @param vodDaiContentSourceId DAI content source ID for video on demand.
 * @param vodDaiVideoId DAI video ID for video on demand.
 * @param daiApiKey DAI API key.
 * @param daiAuthenticationToken DAI authentication token.
 * @param customParameters optional extra ad request parameters.
 */
data class AdsConfiguration(
    val url: String? = null,
    val liveDaiAssetKey: String? = null,
    val vodDaiContentSourceId: String? = null,
    val vodDaiVideoId: String? = null,
    val daiApiKey: String? = null,
    val daiAuthenticationToken: String? = null,
    val customParameters: Map<String, String>? = null
) {
    /**
     * Keeps only url; every DAI field and customParameters fall back to their null defaults.
     */
    fun copyWithUrlOnly() = AdsConfiguration(url = url)
}
