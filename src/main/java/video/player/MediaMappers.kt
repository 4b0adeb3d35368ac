/*
 * Converts media models from the API into the player's types and back: a bitrate's line label
 * becomes a quality level, meta and validation models are copied field by field, and each
 * StreamTech variant maps to the API's Tech value, with DefaultTech meaning HLS.
 */
package video.player

import com.syvetro.fx.api.media.models.BitrateModel
import com.syvetro.fx.api.media.models.MetaMediaModel
import com.syvetro.fx.api.media.models.Tech
import com.syvetro.fx.api.media.models.ValidationMediaMetaParamModel

/**
 * Transform to a valid bitrate object.
 */
fun BitrateModel.toBitrateInfo(): Bitrate {
    val lines = lines ?: ""
    // Matching is exact and case-sensitive, so a null label, "720P" or "4k" all give AUTO.
    val quality = when (lines) {
        "224p" -> Bitrate.Quality.LD_224P
        "240p" -> Bitrate.Quality.LD_240P
        "270p" -> Bitrate.Quality.LD_270P
        "360p" -> Bitrate.Quality.LD_360P
        "480p" -> Bitrate.Quality.LD_480P
        "540p" -> Bitrate.Quality.LD_540P
        "720p" -> Bitrate.Quality.HD_720P
        "1080p" -> Bitrate.Quality.HD_1080P
        else -> Bitrate.Quality.AUTO
    }
    return Bitrate(
        bitrate = bitrate,
        width = width,
        height = height,
        quality = quality
    )
}

fun MetaMediaModel.toMediaMeta() = MetaMedia(
    name = name,
    dartName = dartName,
    text = text
)

// Validation
fun ValidationMediaMetaParamModel.toValidationParam() = ValidationMediaMetaParam(name, value)

// Tech
fun StreamTech.toTech(): Tech = when (this) {
    is StreamTech.DefaultTech -> Tech.HLS
    is StreamTech.DashTech -> Tech.DASH
    is StreamTech.ProgressiveTech -> Tech.PROGRESSIVE
}
