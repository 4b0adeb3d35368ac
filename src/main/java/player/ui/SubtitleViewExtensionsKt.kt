/*
 * Adjusts a media3 SubtitleView's cue text size and vertical placement for the video scale mode,
 * and passes cue groups to it as plain cue lists.
 */
@file:JvmName("SubtitleViewExtensionsKt")

package player.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.SubtitleView

import androidx.media3.common.text.CueGroup

import tv.tou.android.video.VideoScaleMode

fun SubtitleView.setCueAnchor(anchor: VideoScaleMode) {
    // CENTER uses larger fractional text and a middle bias, while DEFAULT keeps the smaller size
    // with a bias of 1f.
    val (fractionalTextSize, bottomAnchor) = when (anchor) {
        VideoScaleMode.DEFAULT -> {
            Pair(0.0533f, 1f)
        }

        VideoScaleMode.CENTER -> {
            Pair(0.079950005f, 0.5f)
        }
    }

    setFractionalTextSize(fractionalTextSize)

    // The cast assumes the SubtitleView sits in a ConstraintLayout. A vertical bias of 1f pins it
    // to the bottom constraint and 0.5f centers it, and reassigning layoutParams applies the
    // change.
    val subtitleViewPlayer = layoutParams as ConstraintLayout.LayoutParams
    subtitleViewPlayer.verticalBias = bottomAnchor
    layoutParams = subtitleViewPlayer
}

fun SubtitleView.setCueGroup(cueGroup: CueGroup) {
    setCues(cueGroup.cues)
}
