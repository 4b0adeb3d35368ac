package video.player

/**
 * ValidationMediaMeta holds media information such as the stream url and stream parameters
 * @param url of the media stream
 * @param params [ValidationMediaMetaParam]s that apply to the validation call
 */
data class ValidationMediaMeta(
    val url: String? = null,
    val errorMessage: String? = null,
    val errorCode: Int = -1,
    val requestedManifestVersionCode: String? = null,
    val actualManifestVersionCode: String? = null,
    val params: List<ValidationMediaMetaParam>? = arrayListOf(),
    val bitrates: List<Bitrate> = emptyList()
)
