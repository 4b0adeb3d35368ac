/*
 * Extends the media3 player view to keep a list of skin overlays and show only those that allow
 * showing on touch and whose mode mask includes the current live or non-live flag. A controller
 * passed to setPlayerController is attached to every skin. Its state changes trigger a refresh
 * while content or an ad plays. Every touch event goes to the gesture and scale detectors before
 * the base view handles it.
 */
package com.syvetro.fx.player.skins.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import com.syvetro.fx.player.controller.models.PlayerControllerState
import app.gesture.GestureHandler
import app.player.PlayerController
import resources.Styleable
import java.util.UUID

open class PlayerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : androidx.media3.ui.PlayerView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Used as the first filter in refreshSkins, so skins with showSkinOnScreenTouch false are
     * always hidden there.
     */
    private object ShowOnTouchSelector : (PlayerSkinView) -> Boolean {
        override fun invoke(it: PlayerSkinView) = it.skinConfiguration.showSkinOnScreenTouch
    }

    private var playerController: PlayerController? = null
    private val listenerId = UUID.randomUUID().toString()
    private val skins: MutableList<PlayerSkinView> = mutableListOf()

    val gestureListener = GestureHandler(0.2f)
    private val scaleDetector = ScaleGestureDetector(context, gestureListener)
    private val gestureDetector = GestureDetector(context, gestureListener)

    /**
     * useController is set only when XML attributes are given and defaults to false, and the typed
     * array is recycled even if reading throws.
     */
    init {
        attrs?.run {
            val typedArray = context.theme.obtainStyledAttributes(
                this,
                Styleable.PLAYER_VIEW, 0, 0
            )
            try {
                val hasController = typedArray.getBoolean(
                    Styleable.PLAYER_VIEW_USE_CONTROLLER,
                    false
                )
                useController = hasController
            } finally {
                typedArray.recycle()
            }
        }
    }

    // toDisplayOver is a bit mask; the skin matches when it contains the current mode's flag
    private fun skinMatchesPlaybackMode(skin: PlayerSkinView): Boolean {
        // Live maps to flag 4 and anything else to flag 2, and a missing controller counts as not
        // live; the default mask 6 ANDed with 2 gives 2, so it matches both modes.
        val playbackMode = if (playerController?.isLive() == true) 4 else 2
        return playbackMode == (skin.skinConfiguration.toDisplayOver and playbackMode)
    }

    private fun handleControllerState(state: PlayerControllerState) = when (state) {
        PlayerControllerState.PLAYING_CONTENT -> {
            refreshSkinsIfPlaying()
        }
        PlayerControllerState.PLAYING_AD -> {
            refreshSkinsIfPlaying()
        }
        else -> {}
    }

    private fun dispatchStateToSkin(
        skin: PlayerSkinView,
        playerController: PlayerController?
    ) {
        if (playerController == null) return
        skin.attachController(playerController)
    }

    private fun refreshSkinsIfPlaying() {
        // Refreshes only when at least one skin is already visible, because refreshSkins would
        // otherwise show skins that are currently hidden.
        if (skins.firstOrNull { it.visibility == View.VISIBLE } != null) {
            refreshSkins()
        }
    }

    open fun setPlayerController(playerController: PlayerController) {
        // The listener is registered before the field is assigned, and each skin is attached to
        // the new controller directly.
        playerController.mediaRegistry.addStateListener(listenerId, ::handleControllerState)
        for (skin in skins) {
            dispatchStateToSkin(skin, playerController)
        }
        this.playerController = playerController
    }

    fun refreshSkins() {
        // The set holds skins that pass both filters; every other skin is hidden before the
        // matches are shown.
        val skinsToDisplay = skins.asSequence().filter(ShowOnTouchSelector)
            .filter(::skinMatchesPlaybackMode).toSet()
        ((skins - skinsToDisplay)).forEach { it.hide() }
        skinsToDisplay.forEach { it.show() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return true
        gestureDetector.onTouchEvent(ev)
        scaleDetector.onTouchEvent(ev)
        super.dispatchTouchEvent(ev)
        // Returns true for every event, including a null one, so this view always claims the whole
        // touch stream.
        return true
    }

    fun getAdSkinViews(): List<ViewGroup> {
        val adSkins = ArrayList<ViewGroup>()

        skins.forEach {
            // Compares the whole mask for equality, so a skin with mask 6 (both modes) is left out
            // and only a mask of exactly 4 is kept.
            if (it.skinConfiguration.toDisplayOver == 4)
                adSkins.add(it)
        }

        return adSkins
    }
}
