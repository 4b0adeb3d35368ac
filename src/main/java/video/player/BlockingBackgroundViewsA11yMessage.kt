/*
 * Message carrying one flag that tells whether background views are blocked for accessibility.
 */
package video.player

data class BlockingBackgroundViewsA11yMessage(val isBlocking: Boolean)
