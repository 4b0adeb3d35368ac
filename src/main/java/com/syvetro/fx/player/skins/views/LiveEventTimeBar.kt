package com.syvetro.fx.player.skins.views

import android.content.Context
import android.util.AttributeSet

/**
 * The time bar of a live event's skin: from the event's start to its end.
 */
open class LiveEventTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerDefaultTimeBar(context, attrs, defStyleAttr)
