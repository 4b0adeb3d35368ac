/*
 * Renders a BadgeIcon as styled text: the badge title and title color become the text, a shared
 * badge background drawable is tinted with the badge's background color, and an optional start
 * icon is set or cleared. The icon size depends on badgeSize, which is read once from XML
 * attributes during construction. setBadge applies text, background and icon in that order, so
 * each call fully replaces the previous badge, including any earlier icon.
 */
package ott.android.component.shared.views.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.ui.extensions.clearStartIcon
import app.ui.extensions.setStartIcon

import badge.BadgeIcon

import com.google.android.material.textview.MaterialTextView

import viewres.DimenResources
import viewres.DrawableResources
import viewres.StyleableAttrs

/**
 * A compositional rendering wrapper that displays a badge using [BadgeIcon].
 */
class BadgeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialTextView(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Stays SMALL for views built without attributes; only init changes it, so the icon size is
     * fixed after construction.
     */
    private var badgeSize = BadgeSize.SMALL

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.badgeView, 0, 0)

            try {
                // A missing attribute reads as 0, and any unknown integer also falls back to SMALL
                // through fromValue.
                badgeSize = BadgeSize.fromValue(a.getInteger(StyleableAttrs.badgeViewSize, 0))

            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                a.recycle()
            }
        }
    }

    /**
     * Sets the given [badge] on this [TextView].
     */
    fun setBadge(badge: BadgeIcon) {

        applyText(badge)
        applyBackground(badge)
        applyIcon(badge)
    }

    /**
     * Applies the given [title] and its [COLOR][BadgeIcon.titleColor]
     */
    private fun applyText(badge: BadgeIcon) {

        text = badge.title
        setTextColor(ContextCompat.getColor(context, badge.titleColor))
    }

    /**
     * Applies the given background [COLOR][BadgeIcon.backgroundColor].
     */
    private fun applyBackground(badge: BadgeIcon) {

        background = ContextCompat.getDrawable(context, DrawableResources.badgeBackground)
        backgroundTintList =
            ContextCompat.getColorStateList(context, badge.backgroundColor)
    }

    /**
     * Applies the given [iconResource] and its [COLOR][BadgeIcon.iconColor].
     */
    private fun applyIcon(badge: BadgeIcon) {

        // A badge without an icon clears any start icon left by an earlier setBadge call, and the
        // early return skips size resolution.
        badge.iconResource ?: run {
            clearStartIcon()
            return
        }

        /* Resolve the size of icon */
        val iconSizeDimenResource = when (badgeSize) {
            BadgeSize.SMALL -> DimenResources.badgeIconSizeSmall
            BadgeSize.LARGE -> DimenResources.badgeIconSizeLarge
        }

        // The size is read as a float resource rather than a dimension and is passed as iconResize
        // to setStartIcon.
        val iconSizeResolved = ResourcesCompat.getFloat(context.resources, iconSizeDimenResource)

        setStartIcon(
            drawableRes = badge.iconResource,
            iconResize = iconSizeResolved,
            tintColor = badge.iconColor,
        )
    }
}
