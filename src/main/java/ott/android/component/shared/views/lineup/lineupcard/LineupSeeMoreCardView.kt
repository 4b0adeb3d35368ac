/*
 * A CardView that inflates one of two layouts into itself, a button or a card, depending on a
 * style read from its XML attributes. It then sets the corner radius and elevation to match that
 * style. The setters for text, icon and click listener all act on the single inner seeMoreText
 * view. Because inflation is lazy and reads the style, the style must be set before parentView is
 * first touched.
 */
package ott.android.component.shared.views.lineup.lineupcard

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import designresources.AttrIds
import designresources.DimenIds
import designresources.DrawableIds
import lineupresources.AlertLayout
import lineupresources.StyleableAttrs
import lineupresources.ViewIds
import app.content.model.IconType

class LineupSeeMoreCardView : CardView {
    /**
     * The layout is chosen at first access from the current style. With attachToRoot set to true,
     * inflate returns this view itself, which is why the cast to ViewGroup holds.
     */
    private val parentViewLazy = lazy {
        // Podle stylu si nahrát layout
        LayoutInflater
            .from(context).inflate(
                if (style == SeeMoreStyle.BUTTON)
                    AlertLayout.seeMoreButton
                else
                    AlertLayout.seeMoreCard,
                this,
                true) as ViewGroup
    }
    private val parentView: ViewGroup
        get() = parentViewLazy.value

    /**
     * This stays CARD when there are no attrs or the attribute is missing.
     */
    private var style: SeeMoreStyle = SeeMoreStyle.CARD
    private var seeMoreTextView: TextView? = null

    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        // Styl karty z XML atributů
        if (attrs != null) {
            val a =  context.theme.obtainStyledAttributes(attrs, StyleableAttrs.lineupSeeMoreCardView, 0, 0)
            try {
                // An integer that matches no style falls back to CARD inside fromValue.
                style = SeeMoreStyle.fromValue(a.getInteger(StyleableAttrs.lineupSeeMoreCardViewStyle, SeeMoreStyle.CARD.value))
            } finally {
                // Recycling in finally returns the TypedArray even when reading the attribute
                // throws.
                a.recycle()
            }
        }

        // If the inflated layout has no view with this id, this is null and every setter below
        // does nothing.
        seeMoreTextView = parentView.findViewById(ViewIds.seeMoreText)
        when(style) {
            SeeMoreStyle.BUTTON -> {
                // The button style is drawn flat, with no rounded corners and no shadow.
                this.radius = 0.0F
                this.elevation = 0.0F
            }
            else -> {
                this.radius = context.resources.getDimension(DimenIds.cardRadius)
                this.elevation = context.resources.getDimension(DimenIds.cardElevation)
            }
        }
        this.setCardBackgroundColor(ContextCompat.getColor(context, AttrIds.cardBackground))

    }

    /**
     * The listener goes to the inner button, not to the card. When the inner view is not a
     * MaterialButton, as in the card layout, the listener is not attached anywhere.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        (seeMoreTextView as? MaterialButton)?.setOnClickListener(l)
    }

    fun setSeeMoreIcon(type: IconType?) {
        if(style == SeeMoreStyle.BUTTON) {
            val button = (seeMoreTextView as? MaterialButton) ?: return
            // CALENDAR, HIGHLIGHT and BROWSE have their own icons; null, DESTINATION and any other
            // type use the see-more icon.
            val resId = when (type) {
                IconType.CALENDAR -> DrawableIds.iconCalendar
                IconType.HIGHLIGHT -> DrawableIds.iconHighlight
                IconType.BROWSE -> DrawableIds.iconBrowse
                else -> DrawableIds.iconSeeMore
            }
            button.icon = ContextCompat.getDrawable(context, resId)
            // For example, CALENDAR puts its icon before the label, while DESTINATION or null puts
            // the see-more icon after it.
            button.iconGravity = if (type == null || type == IconType.DESTINATION) MaterialButton.ICON_GRAVITY_END else MaterialButton.ICON_GRAVITY_START

        } else {
            if (type == null || type == IconType.DESTINATION) {
                val img = ContextCompat.getDrawable(context, DrawableIds.iconSeeMore)

                val textView = seeMoreTextView ?: return
                val text = textView.text
                // Blank text gets no icon, so setSeeMoreText must run before this method.
                if(text.isNullOrBlank()) return
                // The trailing space is a placeholder that the ImageSpan draws over. For "See all"
                // (7 chars), the new text has 8 chars and the span covers index 7 to 8.
                val newText = text.toString() + " "
                val spannableString = SpannableString(newText)
                val imgStart = newText.length - 1
                val imgEnd = newText.length
                // A square the height of one line keeps the icon in line with the text.
                val size = textView.lineHeight
                img?.setBounds(0, 0,size, size)

                if(img != null) {
                    val imageSpan = ImageSpan(img)
                    img.setTint(ContextCompat.getColor(context,  AttrIds.seeMoreIconTint))
                    spannableString.setSpan(imageSpan, imgStart, imgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                textView.text = spannableString

            }
        }
    }

    fun setSeeMoreText(text: String?) {
        // Null or empty input keeps the current text. Setting new text drops any icon span, so the
        // icon must be set again afterwards.
        if(text != null && text.isNotEmpty()) {
            seeMoreTextView?.text = text
        }
    }

}
