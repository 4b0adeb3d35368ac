package ads

/**
 * The ads of a video: the ad tag URL and the custom parameters for dynamic ad insertion.
 */
data class AdsResponse(val url: String?, val customParameters: Map<String, String>?)
