/*
 * Formatting and accessibility helpers for player controls: they build spoken time descriptions,
 * color progress bars, badges and Lottie animations from theme attributes, and position a seek
 * preview label. Spoken strings go through getLocalizedSpannable, which loads resources in the
 * cast service's configured language rather than the device locale and tags the result with a
 * LocaleSpan through applyLocaleSpan. Theme colors are resolved either as raw attribute data or,
 * when the attribute points to a resource, as a color or color state list. A transparent or
 * unresolved color makes the tinting helpers leave the animation untouched.
 */
package app.player.ui

import playerres.AttrRes
import playerres.StringRes
import playerres.IdRes
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import app.cast.CastServiceHolder
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.model.KeyPath
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.abs

fun View.suppressContentChangeEvents() {
  // Installing this delegate replaces any delegate already on the view, so it and
  // makeUnclickableForAccessibility undo each other; only the last one called takes effect.
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
          return
        }
        super.sendAccessibilityEventUnchecked(host, event)
      }
    }
  )
}

fun View.makeUnclickableForAccessibility() {
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
        // Selection events are dropped and the node reports itself as not clickable, so
        // accessibility services neither announce selection nor offer a click action.
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
          return
        }
        super.sendAccessibilityEventUnchecked(host, event)
      }

      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isClickable = false
      }
    }
  )
}

fun getAccessibleElapsedTime(context: Context, elapsedTimeMs: Int): SpannableString {
  return context.getLocalizedSpannable(
    StringRes.elapsed_time_content_description,
    buildDurationDescription(context, elapsedTimeMs),
  )
}

fun getAccessibleProgressDescription(
  context: Context,
  elapsedTimeMs: Int,
  totalTimeMs: Int,
): SpannableString {
  return context.getLocalizedSpannable(
    StringRes.progress_content_description,
    buildDurationDescription(context, elapsedTimeMs),
    buildDurationDescription(context, totalTimeMs),
  )
}

fun getAccessibleDuration(context: Context, totalTimeMs: Int): SpannableString {
  return context.getLocalizedSpannable(
    StringRes.total_time_content_description,
    buildDurationDescription(context, totalTimeMs),
  )
}

/**
 * A configuration context is built on every call with only the locale set, so the string resource
 * comes from the cast service language whatever the device language is.
 */
fun Context.getLocalizedSpannable(
  @androidx.annotation.StringRes resId: Int,
  vararg formatArgs: Any,
): SpannableString {
  val locale = CastServiceHolder.castService.serviceConfiguration.language.locale
  val configuration = Configuration()
  configuration.setLocale(locale)
  val localizedContext = createConfigurationContext(configuration)
  val text = localizedContext.getString(resId, *formatArgs)
  return text.applyLocaleSpan()
}

fun Fragment.getLocalizedSpannableForFragment(
  @androidx.annotation.StringRes resId: Int,
  vararg formatArgs: Any = arrayOf(),
): SpannableString {
  val context = this.context
  return if (context != null) {
    context.getLocalizedSpannable(resId, *formatArgs)
  } else {
    // A detached fragment has no context, so the result is an empty span rather than an exception.
    SpannableString("")
  }
}

fun Int.formatDuration(): String = toLong().formatDurationMillis()

/**
 * Milliseconds are truncated to whole seconds before formatting, so 65 999 ms and 65 000 ms both
 * become 65 s.
 */
fun Long.formatDurationMillis(): String =
  DateUtils.formatElapsedTime(this / 1000)

fun Resources.Theme.resolveAttributeData(@androidx.annotation.AttrRes colorAttribute: Int): Int {
  val typedValue = TypedValue()
  resolveAttribute(colorAttribute, typedValue, true)
  return typedValue.data
}

fun Context.getThemeColorForState(
  @androidx.annotation.AttrRes colorAttribute: Int,
  enabled: Boolean,
): Int {
  // A negative state id means "not in this state" in a state list, so the disabled case matches
  // the list's entries for non-enabled views; an unmatched state yields 0, which is transparent.
  val state = if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled
  val stateList = getThemeColorStateList(colorAttribute)
  return stateList.getColorForState(intArrayOf(state), 0)
}

fun Context.getThemeColorOrNull(@androidx.annotation.AttrRes colorAttribute: Int): Int? {
  val themedAttrPair = TypedValue()
  theme.resolveAttribute(colorAttribute, themedAttrPair, true)
  // A literal color in the theme has no resource id, so this returns null and callers fall back;
  // only attributes that point to a color resource give a value.
  val colorRes = themedAttrPair.resourceId.takeIf { it != 0 }
  return colorRes?.let { ContextCompat.getColor(this, it) }
}

fun LottieAnimationView.tintLottieAnimation(color: Int) {
  addValueCallback(
    KeyPath("**"),
    LottieProperty.COLOR_FILTER,
    LottieValueCallback(SimpleColorFilter(color)),
  )
}

// Shows the distance to the end of the seek bar in a label kept above the thumb and inside the bar.
fun SeekBar.updateSeekPreview(
  seekPreviewText: TextView,
  progressMs: Int,
) {
  // The label shows only while progressMs is below max; its text is the absolute gap, formatted as
  // elapsed time.
  val remaining = progressMs - max
  seekPreviewText.visibility = if (remaining < 0) View.VISIBLE else View.GONE
  // The label is centered on the thumb's right edge, then clamped to the bar: with width 500 and a
  // 100-wide label, a thumb edge at 30 gives -20, clamped to 0, and one at 480 gives 430, clamped
  // to 400.
  val x =
    (thumb.bounds.right - seekPreviewText.width / 2).coerceAtLeast(0)
      .coerceAtMost(width - seekPreviewText.width)
  // Adding the bar's left converts the bar-relative offset into the parent coordinates that x
  // uses.
  seekPreviewText.x = left.toFloat() + x.toFloat()
  seekPreviewText.text =
    resources.getString(StringRes.seek_preview_time, abs(remaining).formatDuration())
}

fun ProgressBar.styleProgressBar(isLive: Boolean, isSeekable: Boolean) {
  visibility = if (isSeekable) View.VISIBLE else View.GONE
  val color =
    if (isLive) {
      context.theme.resolveAttributeData(AttrRes.liveProgressColor)
    } else {
      context.theme.resolveAttributeData(AttrRes.progressColor)
    }
  progressTintList = ColorStateList.valueOf(color)
}

fun SeekBar.styleSeekBar(isLive: Boolean, isSeekable: Boolean) {
  isEnabled = isSeekable
  val color =
    if (isLive) {
      context.theme.resolveAttributeData(AttrRes.liveProgressColor)
    } else {
      context.theme.resolveAttributeData(AttrRes.progressColor)
    }
  // When not seekable both tint lists are set to null, clearing the live or normal color.
  val colorStateList = ColorStateList.valueOf(color).takeIf { isSeekable }
  progressTintList = colorStateList
  thumbTintList = colorStateList
}

fun CardView.updateLiveBadge(isLive: Boolean, canSeekForward: Boolean) {
  visibility = if (isLive) View.VISIBLE else View.GONE
  isEnabled = canSeekForward
  // The badge animation is only retinted when the state color is not transparent and the child
  // animation view exists.
  context.getThemeColorForState(AttrRes.liveBadgeColor, canSeekForward)
    .takeIf { it != Color.TRANSPARENT }
    ?.let { tintColor ->
      findViewById<LottieAnimationView>(IdRes.live_badge_animation)?.let {
        it.tintLottieAnimation(tintColor)
      }
    }
}

fun LottieAnimationView.styleAnimationEnabled(
  enabled: Boolean,
) {
  isEnabled = enabled
  context.getThemeColorForState(AttrRes.animationTint, enabled)
    .takeIf { it != Color.TRANSPARENT }
    ?.let { tintColor ->
      tintLottieAnimation(tintColor)
    }
}

// Colors every "|" separator with the theme's separator color.
fun CharSequence.colorPipeSegments(context: Context): SpannableString {
  val spannable = SpannableString(this)
  val accentColor = context.getThemeColorOrNull(AttrRes.separatorColor) ?: return spannable
  var start = 0
  // Text without a separator skips splitting and keeps no colored spans; for "a|bc|d" the segments
  // give ends 1 and 4, coloring exactly the two pipe characters, and the last segment is skipped
  // because no pipe follows it.
  takeIf { it.contains("|") }?.split("|")?.let { segments ->
    segments.forEachIndexed { index, segment ->
      if (index < segments.lastIndex) {
        val end = start + segment.length
        spannable.setSpan(
          ForegroundColorSpan(accentColor),
          end,
          end + 1,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        start = end + 1
      }
    }
  }
  return spannable
}

private fun Context.getThemeColorStateList(@androidx.annotation.AttrRes colorAttribute: Int): ColorStateList {
  val typedValue = TypedValue()
  theme.resolveAttribute(colorAttribute, typedValue, true)
  val id = typedValue.resourceId.takeIf { it != 0 }
  // An attribute pointing to a resource loads the full state list; otherwise the raw data becomes
  // a single-color list.
  if (id != null) {
    ContextCompat.getColorStateList(this, id)?.let {
      return it
    }
  }
  return ColorStateList.valueOf(typedValue.data)
}

private fun Int.hoursMinutesSeconds(): Triple<Int, Int, Int> {
  // Milliseconds are truncated to whole seconds and split into parts: 3 725 000 ms gives 3725 s,
  // then 1 hour, 125 s left, then 2 minutes and 5 seconds.
  var time = this / 1000

  val hours = if (time >= 60 * 60) time / (60 * 60) else 0
  time -= hours * 60 * 60
  val minutes = if (time >= 60) time / 60 else 0
  time -= minutes * 60
  val seconds = time
  return Triple(hours, minutes, seconds)
}

private fun buildDurationDescription(context: Context, time: Int): String {
  val durationMs = time.hoursMinutesSeconds()
  val hours = durationMs.first
  val minutes = durationMs.second
  val seconds = durationMs.third
  val stringBuilder = StringBuilder()
  if (hours != 0) {
    val hoursText = context.getString(StringRes.hours_content_description)
    stringBuilder.append(hours)
    stringBuilder.append(" $hoursText")
  }
  if (minutes != 0) {
    val minutesText = context.getString(StringRes.minutes_content_description)
    if (stringBuilder.isNotEmpty()) stringBuilder.append(" ")
    stringBuilder.append(minutes)
    stringBuilder.append(" $minutesText")
  }
  // Seconds are also written when nothing else was, so zero time still reads as "0" plus the
  // seconds word instead of an empty string.
  if (seconds != 0 || stringBuilder.isEmpty()) {
    val secondsText = context.getString(StringRes.seconds_content_description)
    if (stringBuilder.isNotEmpty()) stringBuilder.append(" ")
    stringBuilder.append(seconds)
    stringBuilder.append(" $secondsText")
  }
  return stringBuilder.toString()
}

fun CharSequence.applyLocaleSpan(): SpannableString {
  val locale = CastServiceHolder.castService.serviceConfiguration.language.locale
  val spannableString = SpannableString(this)
  // The span covers the whole text so that every character is marked with the cast service locale.
  spannableString.setSpan(
    LocaleSpan(locale),
    0,
    length,
    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
  )
  return spannableString
}
