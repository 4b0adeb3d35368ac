package video.player

/**
 * This adds no members, so it carries exactly the PlayerEventListener contract.
 */
interface PlaybackSurface : PlayerEventListener
