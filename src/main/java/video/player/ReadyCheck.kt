/*
 * Declares a single yes-or-no readiness query for implementers to answer.
 */
package video.player

interface ReadyCheck {
    fun isReady() : Boolean
}
