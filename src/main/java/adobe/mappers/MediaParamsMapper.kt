package adobe.mappers

/**
 * Event params arrive with underscore keys (e.g. "media_ad_podIndex"); the media collection
 * server reads dotted keys ("media.ad.podIndex").
 */
object MediaParamsMapper {
    fun normalize(params: MutableMap<String, Any>): Map<String, Any> {
        val keys = params.keys.filter { it.contains('_') }
        keys.forEach { key ->
            params.remove(key)?.let { params[key.replace('_', '.')] = it }
        }
        return params
    }
}
