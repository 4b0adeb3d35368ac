package tv.tou.android.shared.views.ixmetro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import app.lineup2.LineupEmptyState
import ott.android.component.shared.views.lineup.LineupNavigator
import ott.android.component.shared.views.lineup.LineupView
import toggle.Toggleable

/**
 * The personalized lineup row: a [LineupView] whose header area can show an empty-state text and
 * call to action instead of cards.
 */
class IxmeTroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LineupView(context, attrs, defStyle) {

    // Handed to the cards of later binds, which toggle it when their image has loaded.
    private var ctaImageRequestListener: Toggleable? = null

    override val imageRequestListener: Toggleable?
        get() = ctaImageRequestListener

    fun attachLineupNavigator(lineupNavigator: LineupNavigator) {
        withNavigator(lineupNavigator)
    }

    /**
     * Shows the empty state's text, and its call to action when it has one; a null state hides
     * both.
     */
    fun setupEmptyState(textView: TextView, button: Button, emptyState: LineupEmptyState?) {
        textView.isVisible = emptyState != null
        emptyState?.let { textView.setText(it.textResId) }
        val cta = emptyState?.cta
        button.isVisible = cta != null
        if (cta != null) {
            button.setText(cta.textResId)
            button.setOnClickListener(cta.listener)
        } else {
            button.setOnClickListener(null)
        }
    }

    /**
     * The cards report their image loads to [imageRequestListener]. While the empty state shows
     * over the cards and [shouldBlur] is set, the overlay covers the cards behind it.
     */
    fun setupCtaImageLoading(
        textView: TextView,
        button: Button,
        imageRequestListener: Toggleable,
        shouldBlur: Boolean,
    ) {
        ctaImageRequestListener = imageRequestListener
        val emptyStateShown = textView.isVisible || button.isVisible
        emptyStateBlurredOverlay.visibility = if (shouldBlur && emptyStateShown) View.VISIBLE else View.GONE
    }
}
