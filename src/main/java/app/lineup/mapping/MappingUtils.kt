package app.lineup.mapping

import logging.Logger
import com.syvetro.fx.core.models.LogLevel
import tv.tou.android.datasources.remote.ott.models.ImageDto

/**
 * Looks up the image for [key], ignoring case.
 */
fun Map<String, ImageDto>?.findImage(key: String): ImageDto? {
    // Builds a new case-insensitive sorted copy of the map on every call. A null map gives null.
    return this?.toSortedMap(String.CASE_INSENSITIVE_ORDER)?.get(key)
}

fun Logger.logIfNull(tag: String, value: Any?, propertyName: String) {
    if (value == null) {
        log(LogLevel.ERROR, tag, "$propertyName is null.")
    }
}

fun Logger.logIfNullOrEmpty(tag: String, value: String?, propertyName: String) {
    when {
        value == null -> log(LogLevel.ERROR, tag, "$propertyName is null")
        value.isEmpty() -> log(LogLevel.ERROR, tag, "$propertyName is empty")
    }
}

/**
 * Only null and "" become null; whitespace such as " " is kept.
 */
fun String?.emptyToNull(): String? {
    if (this == null || this.isEmpty()) {
        return null
    }
    return this
}

/** The facade form the mappers call: MappingUtils.findImage(images, key), MappingUtils.logIfNull(logger, ...). */
object MappingUtils {
    fun findImage(images: Map<String, ImageDto>?, key: String): ImageDto? = images.findImage(key)
    fun logIfNull(logger: Logger, tag: String, value: Any?, propertyName: String) = logger.logIfNull(tag, value, propertyName)
    fun logIfNullOrEmpty(logger: Logger, tag: String, value: String?, propertyName: String) =
        logger.logIfNullOrEmpty(tag, value, propertyName)
}
