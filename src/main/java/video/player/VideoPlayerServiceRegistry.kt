package video.player

import app.errors.Registry

/**
 * Maintain many instances of [VideoPlayer]. This is a centralized place where we can
 * create, retrieve or dispose of any instance.
 */
interface VideoPlayerServiceRegistry : Registry<VideoPlayer> {

}
