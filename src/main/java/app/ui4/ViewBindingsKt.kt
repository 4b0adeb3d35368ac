/*
 * View binding helpers for text styling, button state and icons, check controls, premium tags and
 * gradients. setButtonIconFromUrl goes through loadImageInto, whose Glide request delivers its
 * results to a target that writes the button icon.
 */
@file:JvmName("ViewBindingsKt")

package app.ui4

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import ui.extensions.createTypefaceSpan
import fonts.FontLoader
import image.effects.intoTarget
import app.listener.CheckedChangeListener
import ott.android.core.ui.widgets.PremiumTagView
import resources.DimenIds
import resources.FontIds
import uiresources.AppStrings
import uiresources.DrawableResources

fun setBoldPrefixText(textView: TextView, text: String) {
    // Text without a <b> tag leaves the view unchanged. Span offsets are counted in the raw text.
    // For "Now <b>Live</b> today", parts[0] is "Now " (4) and </b> sits at 4 in parts[1], so the
    // span covers 4..8, "Live".
    val parts = text.split("<b>")

    if (parts.size > 1) {
        val spannedFromHtml = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spanStart = parts[0].length
        val spanEnd = parts[1].indexOf("</b>") + parts[0].length
        val spannable = SpannableStringBuilder(spannedFromHtml)

        // If the bold font cannot be loaded, the text is still set, just without the bold span.
        FontLoader.loadFont(textView.context, FontIds.bold)?.also { typeface ->
            spannable.setSpan(typeface.createTypefaceSpan(), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        textView.setText(spannable)
    }

}

fun setButtonEnabled(button: Button, isEnabled: Boolean) {
    button.isEnabled = isEnabled
    button.alpha = if (button.isEnabled) {
        1.0f
    } else {
        ResourcesCompat.getFloat(button.context.resources, DimenIds.disabledAlpha)
    }
}

fun setButtonIconFromUrl(button: MaterialButton, imageUrl: String?) {
    val size = button.iconSize

    // The target is sized to the button's icon size. On failure the error drawable replaces the
    // icon, and on clear the placeholder does; a load start leaves the icon as it is.
    loadImageInto(button.context, imageUrl, object : CustomTarget<Drawable>(size, size) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            button.icon = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            button.icon = placeholder
        }

        override fun onLoadStarted(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            button.icon = errorDrawable
        }
    })
}

fun CheckBox.setCheckedInstantly(checked: Boolean) {
    isChecked = checked
    // Skips the check animation so the box shows the new state at once.
    jumpDrawablesToCurrentState()
}

fun bindCheckedListener(view: SwitchCompat, onCheckedChanged: CheckedChangeListener?) {
    if (onCheckedChanged == null) return

    // Changes reach the listener only while the switch is pressed or focused, so changes made in
    // code on an idle switch are dropped.
    view.setOnCheckedChangeListener { _, isChecked ->
        onCheckedChanged.takeUnless {
            !view.isPressed && !view.isFocused
        }?.onCheckedChanged(isChecked)
    }
}

fun PremiumTagView.setPremiumTag(premiumTag: Boolean) {
    updateLockState(premiumTag)
}

/**
 * Only a GradientDrawable background changes. The radius uses the current width, so a width of 400
 * and a fraction of 0.5 give 200.
 */
fun setGradientRadiusFraction(view: View, viewWidthFraction: Float) {
    (view.background as? GradientDrawable)?.gradientRadius = view.width * viewWidthFraction
}

private fun loadImageInto(context: Context, imageUrl: String?, target: Target<Drawable>) {
    val loadingImage = Glide
        .with(context)
        .asDrawable()
        .dontAnimate()
        .placeholder(DrawableResources.placeholder)
        .load(context.getString(AppStrings.loadingImage))

    // The first request loads a URL taken from a string resource and serves as the thumbnail while
    // the main image loads.
    Glide
        .with(context)
        .asDrawable()
        .dontAnimate()
        .thumbnail(loadingImage)
        .placeholder(DrawableResources.placeholder)
        .load(imageUrl)
        .intoTarget(target)
}
