package video.player

/**
 * A network code.
 */
@JvmInline
internal value class NetworkCodes(val code: String) {

    /**
     * "medianet" and "medianetlive" are distinct codes; equality compares the string.
     */
    companion object {

        val toutvCode = NetworkCodes("toutv")
        val gemCode = NetworkCodes("gem")
        val medianetLiveCode = NetworkCodes("medianetlive")
        val medianetCode = NetworkCodes("medianet")
    }
}
