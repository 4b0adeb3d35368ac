/*
 * Lists the nine content categories that metadata can report as unhandled.
 */
package com.syvetro.fx.metadata.models

enum class ContentType {
    AUDIOBOOK,
    EPISODE_MUSIC,
    CULTURAL_EVENT,
    LINEUP,
    EPISODE,
    PLAYLIST,
    PROGRAM,
    SHORT_CONTENT,
    STORY
}
