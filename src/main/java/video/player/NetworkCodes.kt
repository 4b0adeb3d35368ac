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

        // The app codes MetaMediaRemote compares a requested app code with: DASH is the tech of
        // the medianet code (as in the show service), and described video has its own code.
        val dashAppCode = medianetCode.code
        val describedVideoAppCode = "describedvideo"
    }
}
