package auth

/**
 * The program whose playback the sign-in is asked for.
 */
class ShowAuthentication {
    var programKey: String? = null
}
