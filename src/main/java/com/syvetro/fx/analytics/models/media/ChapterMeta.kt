/*
 * Holds a chapter's name, position, duration and recording time as strings.
 */
package com.syvetro.fx.analytics.models.media

class ChapterMeta(
    private val name: String,
    private val position: String,
    private val duration: String,
    private val recordingTime: String
)
