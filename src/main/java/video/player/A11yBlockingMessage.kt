package video.player

/**
 * Message-bus message: whether an accessibility state blocks playback and shows the main banner.
 */
data class A11yBlockingMessage(val isBlocking: Boolean)
