/*
 * Defines the closed set of player events: an idle marker, non-fatal and fatal errors, and start
 * events. The error classes hand-write equals, hashCode and toString around the wrapped throwable,
 * so two error events are equal when their throwables are equal. Start events form a nested sealed
 * hierarchy, so a dispatcher can route them by type alone and a when over them needs no else
 * branch.
 */
package video.player

/** An event that is dispatched by the video player. */
sealed class PlayerEvent2 {
  object IdleEvent : PlayerEvent2()

  /**
   * Throwable keeps identity equality, so two of these usually compare equal only when wrapping
   * the same instance.
   */
  class NonFatalException(private val exception: Throwable) : PlayerEvent2() {
    override fun toString(): String {
      return "NonFatalException(exception=$exception)"
    }

    override fun hashCode(): Int {
      return exception.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NonFatalException) return false

      if (exception != other.exception) return false

      return true
    }
  }

  /**
   * Unlike NonFatalException, the exception is public so listeners can read it.
   */
  class FatalException(val exception: Throwable) : PlayerEvent2() {
    override fun toString(): String {
      return "FatalException(exception=$exception)"
    }

    override fun hashCode(): Int {
      return exception.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FatalException) return false

      if (exception != other.exception) return false

      return true
    }
  }

  /** Start events; they are only delivered to the primary client. */
  sealed class StartEvent : PlayerEvent2() {
    data class ShowStart(
      val playbackContext: PlaybackContext2,
      val itemUrl: String,
      val pageTrackingName: String
    ) : StartEvent()

    data class LiveStart(
      val channelKey: String,
      private val liveFeedIdMedia: String,
      val pageTrackingName: String,
      private val isCompleted: Boolean
    ) : StartEvent()

    data class StartVetoed(val reason: PlaybackResolution) : StartEvent()
  }
}
