/*
 * Binding helpers for the player UI. They feed lists to RecyclerView adapters, switch between the
 * seasons and episodes panels, set accessibility descriptions, and style buttons, icons and
 * images. Each animated change goes through createAnimation, which loads an animation resource and
 * attaches a ViewVisibilityAnimationListener. That listener makes the view visible when the
 * animation starts and applies the target visibility when it ends, so callers only choose the
 * final state. Several helpers return early on null input and leave the view as it was.
 */
@file:JvmName("ViewExtensionsKt")

package player.ui

import com.google.android.material.slider.Slider
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.veldatec.RecommendationItem
import app.episodecard.EpisodeCardAdapter
import com.bumptech.glide.Glide
import app.recommendation.RecommendationAdapter

import handler.BindingCallback

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import coreui.AttrIds
import coreui.DimenIds
import coreui.DrawableIds
import coreui.StringIds

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import device.ImageUrlResizer

import episode.EpisodeItem

import image.effects.into
import image.effects.load

import ott.android.core.ui.widgets.PremiumTagView

import episodes.ShowPanelMode

import time.TimeFormatter

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import tv.tou.android.video.AnimationIds
import tv.tou.android.video.PlayerStringResources
import tv.tou.android.video.ResourceIds
import tv.tou.android.video.ViewIds
import tv.tou.android.video.ui.view.BaseSkinView
import tv.tou.android.video.ui.view.PlayPauseLottieAnimationView
import tv.tou.android.video.ui.view.applyColorSpans
import tv.tou.android.video.ui.view.applyTextAppearanceSpans

fun PremiumTagView.setPremiumTagLocked(isLocked: Boolean) {
    updateLockState(isLocked)
}

/**
 * The safe cast makes this a no-op when the adapter is missing or is not an EpisodeCardAdapter.
 */
fun RecyclerView.setEpisodeList(episodeList: List<EpisodeItem>?) {
    (adapter as? EpisodeCardAdapter)?.submitList(episodeList)
}

/**
 * Pairs of old and new panel state that match no branch, such as CLOSED to SEASONS or null to
 * EPISODES, leave both panels untouched.
 */
fun ViewGroup.animatePanelTransition(
    oldPanelState: ShowPanelMode?,
    newPanelState: ShowPanelMode
) {
    val firstPanelView = findViewById<View>(ViewIds.seasonsPanel)
    val secondPanelView = findViewById<View>(ViewIds.episodesPanel)

    // The branches are checked in order, so the specific transitions win. The last branch catches
    // any old state, including null, whenever the new state is CLOSED.
    when {
        (oldPanelState == ShowPanelMode.CLOSED) && (newPanelState == ShowPanelMode.EPISODES) -> {
            // Opening episodes from CLOSED has no animation. Clearing first stops any running
            // animation, so its end listener cannot later overwrite these visibilities.
            firstPanelView.clearAnimation()
            secondPanelView.clearAnimation()
            firstPanelView.visibility = View.INVISIBLE
            secondPanelView.visibility = View.VISIBLE
        }

        (oldPanelState == ShowPanelMode.SEASONS) && (newPanelState == ShowPanelMode.EPISODES) -> {
            // The seasons panel ends INVISIBLE and keeps its layout space, while the episodes
            // panel slides in and ends VISIBLE.
            firstPanelView.startAnimation(
                createAnimation(
                    firstPanelView,
                    AnimationIds.seasonsPanelExit,
                    View.INVISIBLE,
                    LinearInterpolator()
                )
            )
            secondPanelView.startAnimation(
                createAnimation(
                    secondPanelView,
                    AnimationIds.episodesPanelEnter,
                    View.VISIBLE,
                    LinearInterpolator()
                )
            )
        }

        (oldPanelState == ShowPanelMode.EPISODES) && (newPanelState == ShowPanelMode.SEASONS) -> {
            firstPanelView.startAnimation(
                createAnimation(
                    firstPanelView,
                    AnimationIds.seasonsPanelEnter,
                    View.VISIBLE,
                    LinearInterpolator()
                )
            )
            // Here the episodes panel ends GONE instead of INVISIBLE, so it stops taking layout
            // space once it leaves.
            secondPanelView.startAnimation(
                createAnimation(
                    secondPanelView,
                    AnimationIds.episodesPanelExit,
                    View.GONE,
                    LinearInterpolator()
                )
            )
        }

        // Closing is immediate. Seasons becomes INVISIBLE and episodes becomes GONE, matching the
        // end states the animated exits use.
        newPanelState == ShowPanelMode.CLOSED -> {
            firstPanelView.clearAnimation()
            secondPanelView.clearAnimation()
            firstPanelView.visibility = View.INVISIBLE
            secondPanelView.visibility = View.GONE
        }
    }
}

/**
 * A resource id of 0 means "no icon" and clears the icon instead of loading a resource.
 */
fun MaterialButton.setButtonIconResource(resId: Int) {
    if (resId == 0) {
        this.icon = null
    } else {
        setIconResource(resId)
    }
}

fun ImageView.setTintColor(color: Int) {
    setColorFilter(color)
}

fun Slider.addSliderChangeListener(listener: Slider.OnChangeListener) {
    // Removing before adding keeps a listener from being registered twice when the binding runs
    // again with the same instance.
    removeOnChangeListener(listener)
    addOnChangeListener(listener)
}

fun Slider.addSliderTouchListener(listener: Slider.OnSliderTouchListener) {
    removeOnSliderTouchListener(listener)
    addOnSliderTouchListener(listener)
}

/**
 * This is a no-op unless the adapter is a RecommendationAdapter, and the list may be null.
 */
fun RecyclerView.setItems(items: List<RecommendationItem>?) {
    (adapter as? RecommendationAdapter)?.submitList(items)
}

fun TextView.setTextOrEmpty(textRes: Int) {
    // An id of 0 shows empty text instead of being resolved as a string resource.
    if (textRes == 0) {
        text = ""
    } else {
        setText(textRes)
    }
}

/**
 * This acts only when the flag actually changed. For example, going from false to true while
 * visibility is GONE plays the appear animation with deceleration, ending VISIBLE. If the view is
 * already VISIBLE, the running animation is only cleared and no new one starts.
 */
fun ViewGroup.setVisibilityAnimated(previousVisible: Boolean, visible: Boolean) {
    if (previousVisible != visible) {
        clearAnimation()

        if (visible && (visibility != View.VISIBLE)) {
            startAnimation(
                createAnimation(
                    this,
                    AnimationIds.appear,
                    View.VISIBLE,
                    DecelerateInterpolator()
                )
            )
        } else if (!visible && (visibility == View.VISIBLE)) {
            startAnimation(
                createAnimation(
                    this,
                    AnimationIds.disappear,
                    View.GONE,
                    AccelerateInterpolator()
                )
            )
        }
    }
}

fun Button.setButtonEnabledAlpha(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    // The alpha follows the enabled state that was just set: fully opaque when enabled, otherwise
    // the DISABLED_ALPHA float resource.
    alpha = if (this.isEnabled) 1f else ResourcesCompat.getFloat(
        context.resources,
        ResourceIds.DISABLED_ALPHA
    )
}

fun PlayPauseLottieAnimationView.bindDisplayPlayPauseAnimationViewAsPlayButton(shouldBeDisplayedAsPlayButton: Boolean) {
    // Posting defers the play/pause animation to the view's message queue, so it runs on the UI
    // thread after the current pass instead of inside the binding call.
    post {
        applyPlayPauseState(
            shouldBeDisplayedAsPlayButton = shouldBeDisplayedAsPlayButton,
            view = this
        )
    }
}

private fun applyPlayPauseState(
    shouldBeDisplayedAsPlayButton: Boolean,
    view: PlayPauseLottieAnimationView
) {
    // Forward playback shows the play-button state and backward playback shows the pause state.
    if (shouldBeDisplayedAsPlayButton) {
        view.playForward()
    } else {
        view.playBackward()
    }
}

fun setLandscape(skinView: BaseSkinView<*>, isLandscape: Boolean?) {
    // A null value leaves the skin's landscape state as it was.
    isLandscape?.let { skinView.setLandscape(it) }
}

fun setOnCheckedChanged(view: SwitchCompat, onCheckedChanged: BindingCallback?) {
    // With a null callback, any listener already on the switch stays in place.
    onCheckedChanged ?: return

    view.setOnCheckedChangeListener(
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
               // Only forward changes made through user interaction
               if (view.isPressed || view.isFocused) {
                   onCheckedChanged.onChange(isChecked)
               }
            }
        }
    )
}

fun setA11yServiceId(skinView: BaseSkinView<*>, playerA11yServiceId: String?) {
    // A null id skips registration, so a skin that was registered earlier keeps its registration.
    playerA11yServiceId ?: return
    skinView.registerA11yService(playerA11yServiceId)
}

@SuppressLint("StringFormatInvalid")
fun TextView.setRatingDescription(rating: String?) {
    // A null rating keeps the previous content description. Otherwise the rating is formatted into
    // the ratingDescription string.
    rating ?: return

    contentDescription = context.resources
        .getString(
            StringIds.ratingDescription,
            rating
        )
}

fun setSubtitleDescription(view: View, subtitle: String?) {
    val resources = view.resources
    // Only subtitles starting with 'S' are rewritten. For example, "S2 E5" becomes the season
    // string followed by "2 E5", and a null subtitle clears the content description.
    val text =
        if (subtitle != null && subtitle.firstOrNull() == 'S') {
            // Expand the leading "S" abbreviation for accessibility
            val replacementKey = resources.getString(PlayerStringResources.season)
            subtitle.replace("S", replacementKey)
        } else {
            subtitle
        }

    view.contentDescription = text
}

fun setThumbnail(imageView: ImageView, thumbnailBitmap: Bitmap?) {
    // A null bitmap keeps whatever image the view already shows.
    thumbnailBitmap ?: return

    imageView.setImageBitmap(thumbnailBitmap)
}

fun TextView.setLocalizedText(text: String?) {
    setText(applyTextAppearanceSpans(context, text))
}

fun TextView.setColoredText(text: String?, color: Int?) {
    // Both text and color are required; if either is null, the current text is kept.
    text ?: return
    color ?: return

    setText(
        applyColorSpans(text, color)
    )
}

fun setVideoPlayerServiceId(skinView: BaseSkinView<*>, videoPlayerServiceId: String?) {
    // The service is registered with the skin's own context only when an id is present.
    if (videoPlayerServiceId == null) {
        return
    } else {
        skinView.registerVideoPlayerService(videoPlayerServiceId, skinView.context)
        return
    }
}

fun View.setTimeDescription(time: Long, prefix: String) {
    // The formatted time is split on ':' and the number of parts decides the wording. If it were
    // "1:02:05", toInt would drop the leading zeros and give "1 <hours>, 2 <minutes> et 5
    // <seconds>". Two parts give only minutes and seconds.
    val duration = TimeFormatter.format(time).split(":")

    val pad = when (duration.size) {
        3 -> {
            with(duration) {
                val hour = this[0].toInt()
                val minute = this[1].toInt()
                val second = this[2].toInt()

                "$hour ${resources.getString(PlayerStringResources.hours)}, " +
                        "$minute ${resources.getString(PlayerStringResources.minutes)} et " +
                        "$second ${resources.getString(PlayerStringResources.seconds)}"
            }
        }
        2 -> {
            with(duration) {
                val minute = this[0].toInt()
                val second = this[1].toInt()

                "$minute ${resources.getString(PlayerStringResources.minutes)} et " +
                        "$second ${resources.getString(PlayerStringResources.seconds)}"
            }
        }
        else -> null
    }

    // The prefix is joined with ": " ahead of the spoken duration.
    val accessibilityText = "$prefix: $pad"
    contentDescription = accessibilityText
}

fun TextView.setTimeText(timeMs: Long) {
    text = TimeFormatter.format(timeMs)
}

fun TextView.setTimeToLiveEdgeText(timeToLiveEdgeMs: Long) {
    // The duration is shown with a leading Unicode minus sign (U+2212) and a space, marking time
    // remaining behind the live edge.
    val formattedTimeToLiveEdgeMs =
        "\u2212 ${TimeFormatter.format(timeToLiveEdgeMs)}"
    text = formattedTimeToLiveEdgeMs
}

fun View.setViewEnabledAlpha(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    alpha = if (this.isEnabled) 1f else ResourcesCompat.getFloat(
        context.resources,
        ResourceIds.DISABLED_ALPHA
    )
}

/**
 * Every animated visibility change in this file is built here. fillAfter keeps the end frame drawn
 * until the listener applies the final visibility and clears the animation.
 */
private fun createAnimation(
    view: View,
    animRes: Int,
    visibilityOnAnimationEnd: Int,
    interpolator: Interpolator
): Animation {
    return AnimationUtils.loadAnimation(view.context, animRes).apply {
        fillAfter = true
        this.interpolator = interpolator
        setAnimationListener(
            ViewVisibilityAnimationListener(
                view = view,
                visibilityOnAnimationEnd = visibilityOnAnimationEnd
            )
        )
    }
}

fun ImageView.loadImage(
    imageUrl: String?,
    resolutionMultiplier: Float?
) {
    // A null multiplier falls back to 0.8f. The view's current width is used, so the requested
    // size depends on whether the view has already been laid out.
    val optimizedImageUrl = ImageUrlResizer.instance.applySize(
        url = imageUrl,
        viewWidth = width,
        resolutionMultiplier = resolutionMultiplier ?: 0.8f
    )

    val glideOptions = DrawableCrossFadeFactory
        .Builder()
        .setCrossFadeEnabled(true)
        .build()

    // The request cross-fades from the placeholder, leaves disk caching to Glide's AUTOMATIC
    // strategy, and rounds corners by the IMAGE_CORNER_RADIUS dimension in pixels.
    val glideRequest = Glide.with(this)

    image.effects.ImageLoader.load2(
        request = glideRequest,
        url = optimizedImageUrl
    )
        .transition(DrawableTransitionOptions.withCrossFade(glideOptions))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(DrawableIds.imagePlaceholder)
        .transform(
            RoundedCorners(
                context.resources.getDimensionPixelSize(ResourceIds.IMAGE_CORNER_RADIUS)
            )
        ).into(this)
}

fun View.setAccessibilityBlocked(isA11yBlocked: Boolean) {
    // NO_HIDE_DESCENDANTS hides this view and all of its children from accessibility services;
    // AUTO returns the decision to the system.
    importantForAccessibility =
        if (isA11yBlocked) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
}

fun ImageView.setPlayLockIcon(
    isLocked: Boolean,
    isPremium: Boolean,
    lockImageSrc: Drawable,
    playImageSrc: Drawable,
    signInImageSrc: Drawable
) {
    // Premium and locked shows the lock, locked but not premium shows sign-in, and any unlocked
    // item shows play, whether or not it is premium.
    val (drawable, dimenResource, contentDescriptionResource) = when {
        (isPremium && isLocked) -> Triple(lockImageSrc, DimenIds.lockIconSize, StringIds.premiumLockedDescription)
        (!isPremium && isLocked) -> Triple(signInImageSrc, DimenIds.defaultIconSize, StringIds.signInDescription)
        else -> Triple(playImageSrc, DimenIds.defaultIconSize, StringIds.playDescription)
    }

    contentDescription = resources.getString(contentDescriptionResource)

    // The icon is made square, using the dimension chosen above for both width and height.
    val newDimension = resources.getDimensionPixelSize(dimenResource)
    layoutParams.width = newDimension
    layoutParams.height = newDimension

    setImageDrawable(drawable)

    // Only the premium lock gets padding and a background. The other branch resets both, so a
    // recycled view does not keep lock styling.
    if (isPremium && isLocked) {
        setTintColor(ContextCompat.getColor(context, AttrIds.premiumLockIconTint))
        val padding = resources.getDimension(DimenIds.lockIconPadding).toInt()
        setPadding(padding, padding, padding, padding)
        this.background = ContextCompat.getDrawable(context, DrawableIds.lockIconBackground)
    } else {
        setPadding(0, 0, 0, 0)
        setTintColor(ContextCompat.getColor(context, AttrIds.defaultIconTint))
        this.background = null
    }
}

/**
 * The string resource is resolved immediately, so a later locale change does not update this
 * description.
 */
fun View.setContentDescriptionRes(stringRes: Int) {
    contentDescription = context.getString(stringRes)
}
