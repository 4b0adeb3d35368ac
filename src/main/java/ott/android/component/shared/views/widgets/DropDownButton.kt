package ott.android.component.shared.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet

import androidx.core.graphics.drawable.DrawableCompat

import ott.android.component.shared.ui.button.UnderlineButton

import buttonres.DropDownStyleable

/**
 * A material [Button] with support for left and right aligned icons.
 */
class DropDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : UnderlineButton(context, attrs, defStyleAttr) {

    /**
     * The left drawable.
     */
    var leftDrawable: Drawable? = null
        set(value) {
            // Rebuilding happens only on a real change; assigning an equal drawable is a no-op.
            if (field != value) {
                field = value
                updateDrawables()
            }
        }

    /**
     * The resolved color state list applied to [leftDrawable].
     */
    private val leftTint: ColorStateList?

    /**
     * The resolved size of the drawable set to [leftDrawable].
     */
    val leftDrawableSize: Int

    /**
     * The resolved padding applied to the left drawable.
     */
    val leftDrawablePadding: Int

    /**
     * The resolved right drawable (expand icon).
     */
    val expandDrawable: Drawable?

    /**
     * The resolved color state list applied to [expandDrawable].
     */
    private val expandTint: ColorStateList?

    /**
     * The resolved size of the drawable set to [expandDrawable].
     */
    val expandDrawableSize: Int

    /**
     * The resolved padding applied to the expand (right) drawable.
     */
    val expandDrawablePadding: Int

    init {
        // Attributes resolve from XML, then defStyleAttr, then defStyleRes; defStyleRes is used
        // here only and never reaches super.
        val a = context.theme.obtainStyledAttributes(
            attrs, DropDownStyleable.dropDownButton, defStyleAttr, defStyleRes
        )

        try {
            /* Reset the compound drawable padding to 0; the drawables carry their own insets. */
            compoundDrawablePadding = 0

            leftTint = a.getColorStateList(DropDownStyleable.leftTint)
            expandTint = a.getColorStateList(DropDownStyleable.expandTint)
            // When the attribute is absent, sizes and paddings fall back to the button's own
            // iconSize and iconPadding.
            leftDrawableSize = a.getDimensionPixelSize(DropDownStyleable.leftDrawableSize, iconSize)
            leftDrawablePadding = a.getDimensionPixelSize(DropDownStyleable.leftDrawablePadding, iconPadding)
            expandDrawableSize = a.getDimensionPixelSize(DropDownStyleable.expandDrawableSize, iconSize)
            expandDrawablePadding = a.getDimensionPixelSize(DropDownStyleable.expandDrawablePadding, iconPadding)
            expandDrawable = a.getDrawable(DropDownStyleable.expandDrawable)
            // This assignment runs the setter, which calls updateDrawables and reads leftTint,
            // leftDrawableSize and leftDrawablePadding, so those must be assigned above.
            leftDrawable = a.getDrawable(DropDownStyleable.leftDrawable)

            // The expand drawable gets its padding on the left, facing the text; the left drawable
            // gets it on the right, also facing the text.
            val expandDrawableResolved = expandDrawable?.let {
                createInsetDrawable(
                    source = it,
                    tint = expandTint,
                    size = expandDrawableSize,
                    paddingLeft = expandDrawablePadding,
                    paddingRight = 0,
                )
            }

            // Relative order is start, top, end, bottom; top and bottom keep their current
            // drawables.
            setCompoundDrawablesRelative(
                leftDrawable?.let {
                    createInsetDrawable(
                        source = it,
                        tint = leftTint,
                        size = leftDrawableSize,
                        paddingLeft = 0,
                        paddingRight = leftDrawablePadding,
                    )
                },
                compoundDrawablesRelative[1],
                expandDrawableResolved,
                compoundDrawablesRelative[3],
            )

        } finally {
            a.recycle()
        }
    }

    /**
     * Creates a new [InsetDrawable] applying the specified [tint] and size.
     * [paddingLeft] and [paddingRight] are additionally applied to the newly created drawable.
     */
    private fun createInsetDrawable(
        source: Drawable, tint: ColorStateList?, size: Int, paddingLeft: Int, paddingRight: Int,
    ) = DrawableCompat.wrap(source).mutate().let { drawable ->

        DrawableCompat.setTintList(drawable, tint)

        // Wrapping and mutating first keeps this tint from changing other drawables that share the
        // source's state.
        InsetDrawable(drawable, paddingLeft, 0, paddingRight, 0).apply {

            /*
             * Make the bounds of the drawable as big as the provided size but include left and right padding in its
             * total size.
             */
            val w = if (size > 0) size + paddingLeft + paddingRight else intrinsicWidth
            val h = if (size > 0) size else intrinsicHeight

            // Bounds must be set by hand because setCompoundDrawablesRelative does not apply
            // intrinsic bounds.
            setBounds(0, 0, w, h)
        }
    }

    /**
     * Update the compound drawables to apply property changes.
     */
    private fun updateDrawables() {

        // Only the start drawable is rebuilt; the end drawable built in init is kept as it is.
        setCompoundDrawablesRelative(
            leftDrawable?.let {
                createInsetDrawable(
                    source = it,
                    tint = leftTint,
                    size = leftDrawableSize,
                    paddingLeft = 0,
                    paddingRight = leftDrawablePadding,
                )
            },
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3],
        )
    }
}
