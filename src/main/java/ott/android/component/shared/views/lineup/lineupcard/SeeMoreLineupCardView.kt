/*
 * Lays out a "see more" lineup card whose outer view is neither focusable nor clickable. Clicks go
 * to the inner seeMoreCardView instead. bindImage sets the image width from the enforced dimension
 * and loads the image with no callback, so imageRequestListener and altText go unused.
 * Title-container measurement is skipped.
 */
package ott.android.component.shared.views.lineup.lineupcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.content.base.CardImage
import sharedresources.Layouts
import toggle.Toggleable
import ui.extensions.loadImageWithAspectRatio

class SeeMoreLineupCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LineupCardView(context, attrs, defStyle) {

    init {
        // The listener will be on the CardView
        isFocusable = false
        isClickable = false
        foreground = null
    }

    override val layoutRes: Int
        get() = Layouts.lineup_card_see_more

    override fun setOnCardClickListener(onClickListener: View.OnClickListener?) {
        // When seeMoreCardView is null, the listener is silently dropped.
        seeMoreCardView?.setOnClickListener(onClickListener)
    }

    override fun bindImage(
        cardImage: CardImage,
        altText: String?,
        imageRequestListener: Toggleable?,
        fetchTime: Long?
    ) {
        lineupCardImage.apply {
            // Only the width is overridden, so the height stays whatever the layout defines.
            val layoutParams = layoutParams
            layoutParams.width = cardImage.enforcedDimension.width
            setLayoutParams(layoutParams)
        }
        lineupCardImage.loadImageWithAspectRatio(
            url = cardImage.imageUrl,
            width = cardImage.enforcedDimension.width,
            ratio = 0.5f,
            backdropMode = cardImagePlaceholderType,
            placeholder = null,
            errorDrawable = null,
            callback = null,
        )
    }

    override fun measureTitleContainer(offset: Int) {
        return
    }

}
