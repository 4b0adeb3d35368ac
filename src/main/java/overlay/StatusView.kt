/*
 * Shows a status overlay that inflates its own layout and switches between error, retry and
 * unavailable states, each of which sets button and subtitle visibility, focus, both texts and a
 * Lottie animation. Inflation happens through the lazy parentView, which bindViews first touches
 * during init; bindViews then looks up the child views and wires both buttons. setListener and
 * setLayoutSize return the view for chaining. A button click hides the whole view and reports to
 * the listener only when one is set, so with no listener a click does nothing.
 */
package overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources3.AppResourceIds
import app.resources3.ResourceIdTriple
import app.resources3.ResourceIds
import app.resources3.StringIds
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import ui.fragment.VisibilityListener

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * These stay nullable because findViewById returns null for an id missing from the layout, and
     * every use goes through a safe call.
     */
    private var animationView: LottieAnimationView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    private var primaryButton: MaterialButton? = null
    private var secondaryButton: MaterialButton? = null

    private var listener: VisibilityListener? = null
    /**
     * With attachToRoot true, inflate returns the root that is passed in, so parentView is this
     * StatusView with the layout's views added as children.
     */
    private val parentView: ViewGroup by lazy {
        (LayoutInflater.from(context)
            .inflate(AppResourceIds.statusViewLayout, this, true) as ViewGroup)
    }

    /**
     * Runs at construction, so the layout exists and the buttons are wired before any show method
     * runs.
     */
    init {
        bindViews()
    }

    private fun bindViews() {
        animationView = parentView.findViewById(ResourceIds.image)
        titleView = parentView.findViewById(ResourceIds.title)
        subtitleView = parentView.findViewById(ResourceIds.subTitle)

        primaryButton = parentView.findViewById(ResourceIds.primaryButton)
        secondaryButton = parentView.findViewById(ResourceIds.secondaryButton)

        primaryButton?.setOnClickListener {
            onPrimaryClicked(it)
        }

        secondaryButton?.setOnClickListener {
            onSecondaryClicked(it)
        }
    }

    /**
     * The view is hidden before the listener is notified, so a listener that shows it again inside
     * onShown is not overridden.
     */
    private fun onPrimaryClicked(it: View) {
        listener?.let {
            this.visibility = GONE
            it.onShown()
        }
    }

    /**
     * Mirrors the primary path but reports onHidden.
     */
    private fun onSecondaryClicked(it: View) {
        listener?.let {
            this.visibility = GONE
            it.onHidden()
        }
    }

    /**
     * Both texts are set even when the subtitle view is hidden, as it is in showUnavailable.
     */
    private fun setContent(title: String, subTitle: String, @RawRes mediaResource: Int) {
        titleView?.text = title
        subtitleView?.text = subTitle
        animationView?.setAnimation(mediaResource)
    }

    /**
     * Resizes the child with id parent, not this view, and takes height before width. If that
     * child is missing, the call is skipped; any failure, such as layoutParams not being
     * ConstraintLayout.LayoutParams, is swallowed by runCatching.
     */
    fun setLayoutSize(height: Int, width: Int): StatusView {
        runCatching {
            parentView.findViewById<ConstraintLayout>(ResourceIds.parent)
                ?.let {
                    it.layoutParams = (it.layoutParams as LayoutParams).apply {
                        this.height = height
                        this.width = width
                    }
                }
        }

        return this
    }

    fun setListener(listener: VisibilityListener): StatusView {
        this.listener = listener
        return this
    }

    /**
     * Only the primary button is shown and focused here, so its click hides the view and calls
     * onShown.
     */
    fun showError(@StringRes titleResId: Int = StringIds.defaultErrorTitleRes) {
        primaryButton?.visibility = VISIBLE
        secondaryButton?.visibility = GONE
        subtitleView?.visibility = VISIBLE

        secondaryButton?.clearFocus()
        primaryButton?.requestFocus()

        setContent(
            context.getString(titleResId),
            context.getString(StringIds.errorSubtitle),
            ResourceIdTriple.errorAnimation
        )
    }

    /**
     * Only the secondary button is shown, with the subtitle, and its click reports onHidden.
     */
    fun showRetry() {
        primaryButton?.visibility = GONE
        subtitleView?.visibility = VISIBLE
        secondaryButton?.visibility = VISIBLE

        primaryButton?.clearFocus()
        secondaryButton?.requestFocus()

        setContent(
            context.getString(StringIds.retryTitle),
            context.getString(StringIds.retrySubtitle),
            ResourceIdTriple.unavailableAnimation
        )
    }

    /**
     * Like showRetry, but the subtitle is hidden; it reuses the same unavailable animation.
     */
    fun showUnavailable() {
        primaryButton?.visibility = GONE
        secondaryButton?.visibility = VISIBLE

        subtitleView?.visibility = GONE

        primaryButton?.clearFocus()
        secondaryButton?.requestFocus()

        setContent(
            context.getString(StringIds.unavailableTitle),
            context.getString(StringIds.unavailableSubtitle),
            ResourceIdTriple.unavailableAnimation
        )
    }
}
