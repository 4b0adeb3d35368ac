/*
 * Text view helpers that color text through applyColorSpans and set a tooltip. When the text or
 * the color is null, the current text stays unchanged.
 */
@file:JvmName("TextViewBindingsKt")

package app.ui4

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.TooltipCompat
import tv.tou.android.video.ui.view.applyColorSpans

fun TextView.setColoredText(text: String?, @ColorInt color: Int?) {
    text?.run {
        color?.also {
            setText(applyColorSpans(text, it))
        }
    }
}

fun TextView.setColoredPipeText(text: String?, @ColorInt color: Int?) {
    text?.run {
        color?.also {
            // Each pipe gets a space on both sides, so "News|Live" becomes "News | Live".
            this@setColoredPipeText.setText(applyColorSpans(text.replace(regex = Regex("\\|"), replacement = " | "), it))
        }
    }
}

fun setTooltip(view: View, tooltipText: String) {
    TooltipCompat.setTooltipText(view, tooltipText)
}
