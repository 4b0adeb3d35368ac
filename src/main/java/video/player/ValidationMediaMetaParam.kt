package video.player

/**
 * ValidationMediaMetaParam contains name and value that applies to a validation call
 * @param name name of the parameter
 * @param value value of the parameter
 */
data class ValidationMediaMetaParam(
    val name: String? = null,
    val value: String? = null
)
