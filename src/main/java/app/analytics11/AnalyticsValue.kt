/*
 * Maps analytics constants to the strings sent to the API, grouped by prefix into content type,
 * tier, media type, stream type, feature name and user tier.
 */
package app.analytics11

internal enum class AnalyticsValue(
                                    internal val apiValue: String) {
    CONTENT_TYPE_OTT_PREMIUM("ott-premium"),
    CONTENT_TYPE_INDEX("index"),
    CONTENT_TYPE_PAGE("page"),
    CONTENT_TYPE_FORM("form"),
    CONTENT_TYPE_VIDEOCLIP("videoclip"),
    CONTENT_TIER_FREE("free"),
    /**
     * Shares its apiValue with USER_TIER_AUTHENTICATED, so a lookup by apiValue is not unique.
     */
    CONTENT_TIER_AUTHENTICATED("authenticated"),
    CONTENT_TIER_PREMIUM("premium"),
    CONTENT_MEDIA_TYPE_FULL_PROGRAM("full-program"),
    CONTENT_MEDIA_TYPE_EVENT_COVERAGE("event-coverage"),
    CONTENT_MEDIA_TYPE_BROADCAST("broadcast"),
    CONTENT_MEDIA_STREAMTYPE_ON_DEMAND("on-demand"),
    CONTENT_MEDIA_STREAMTYPE_LIVE("live"),
    CONTENT_MEDIA_STREAMTYPE_LINEAR("linear"),
    FEATURE_NAME_RESUMED_PLAYBACK("resumed-playback"),
    FEATURE_NAME_CHAIN_PLAY("chain-play"),
    USER_TIER_AUTHENTICATED("authenticated"),
    USER_TIER_PREMIUM("premium")
    ;
}
