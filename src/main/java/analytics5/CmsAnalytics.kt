/*
 * Turns a Cms object into a flat map of analytics keys to string values, leaving out any field
 * that is null; a null Cms gives an empty map. The public function hands off to a private builder,
 * which pairs each key with its field and then filters out the nulls.
 */
@file:JvmName("CmsAnalytics")

package analytics5

import tv.tou.android.component.analytics.models.Cms

fun toAnalyticsMap(cms: Cms?) = buildCmsParams(cms)

private fun removeNullValues(map: Map<String, String?>): MutableMap<String, String> {
    // The !! cannot throw, because the filter has already dropped every null value; toMutableMap
    // returns a new map.
    return map.entries.filter { it.value != null }.associate { it.key to it.value!! }.toMutableMap()
}

private fun buildCmsParams(cms: Cms?): Map<String, String> {
    if (cms == null) return mapOf()

    val params = mapOf(
        "cms.content.id" to cms.content.id,
        "cms.content.station_code" to cms.content.stationCode,
        "cms.content.title" to cms.content.title,
        "cms.content.genre.level1" to cms.content.genre.level1,
        "cms.content.media.comscoreMediaType" to cms.content.media.comscoreMediaType,
        "cms.content.media.media_title" to cms.content.media.mediaTitle,
        "cms.content.media.season" to cms.content.media.season,
        "cms.content.media.episode" to cms.content.media.episode,
        "cms.content.media.is_full_episode" to cms.content.media.isFullEpisode,
        "cms.content.media.length" to cms.content.media.length,
        "cms.content.media.liveondemand" to cms.content.media.liveOnDemand,
        "cms.content.media.programIdOnAir" to cms.content.media.programIdOnAir,
        "content.comscoreC4" to cms.content.comscoreC4
    )
    return removeNullValues(params)
}
