package com.syvetro.fx.player.skins.views

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar

/**
 * The player skins' time bar: media3's DefaultTimeBar, whose scrub listeners the skins add as seek listeners.
 */
open class PlayerDefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    fun addSeekListener(listener: TimeBar.OnScrubListener) {
        addListener(listener)
    }

    fun removeSeekListener(listener: TimeBar.OnScrubListener) {
        removeListener(listener)
    }
}
