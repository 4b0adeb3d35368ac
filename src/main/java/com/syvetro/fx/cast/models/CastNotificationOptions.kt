package com.syvetro.fx.cast.models

/**
 * Cast notification options.
 *
 * @param expandButtons buttons shown when the notification is expanded
 * @param compatButtonIndexes the indexes of the [expandButtons] to show when the notification is collapsed
 * @param skipStepMs the skip increments step in milliseconds
 */
data class CastNotificationOptions(
    val expandButtons: List<String>,
    val compatButtonIndexes: List<Int>,
    val skipStepMs: Long = 30000L
)
