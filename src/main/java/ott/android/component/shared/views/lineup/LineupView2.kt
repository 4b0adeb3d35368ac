/*
 * Abstract ConstraintLayout that renders a lineup header from a Lineup.LineupData: a title or
 * title images, a call-to-action button, and a sponsor logo and text. A subclass supplies the
 * layout id and fills caltaTroUiHolder's view references in initViews, which inflateView calls
 * after inflating into this view. bindData stores the data and then calls onBind, which calls
 * renderContent. renderContent reads the stored data field rather than any argument, so the field
 * must be set before it runs. The sponsor text is finished when the sponsor logo's load callback
 * fires, and sponsor taps go to the navigator set through withNavigator.
 */
package ott.android.component.shared.views.lineup

import app.accessibility4.AccessibilityHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.content.base.Lineup
import device.DeviceInfo
import ui.extensions.BadgeBinder
import image.loadImage
import ui.extensions.setTitleAndAltText
import app.ui.extensions.setDefaultEndIcon
import app.content.model.LineupLayout
import resources.DimenResources
import resources.PluralResources
import toggle.Toggleable

abstract class LineupView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set by bindData; renderContent and the sponsor helpers read only this field, so each render
     * and each late image callback uses whatever was bound last.
     */
    protected open var data: Lineup.LineupData? = null
    /**
     * Every call on it uses ?., so while it is null, sponsor taps do nothing.
     */
    protected open var navigator: LineupNavigator? = null
    protected open val imageRequestListener: Toggleable? = null

    /**
     * All references start as null; renderContent skips any view that a subclass leaves unset in
     * initViews.
     */
    open val caltaTroUiHolder = CaltaTroUiHolder()

    lateinit var recyclerView: RecyclerView

    protected open lateinit var parentView: ViewGroup
    protected lateinit var emptyStateBlurredOverlay: ImageView

    abstract fun initViews()

    abstract val rootViewResId: Int

    /**
     * Returns this view so the call can be chained with bindData.
     */
    open fun withNavigator(lineupNavigator: LineupNavigator) = this.apply { this.navigator = lineupNavigator }

    open fun inflateView() {
        // With attachToRoot set to true, inflate returns the root it was given, so parentView is
        // this layout, which now holds the inflated children.
        parentView = LayoutInflater.from(context).inflate(rootViewResId, this, true) as ViewGroup
        // Runs after inflation so that subclasses can look up the children they just attached.
        initViews()
    }

    open fun onPostInflate() {}

    /**
     * The argument is not passed on; rendering uses the data field, so callers must store data
     * first, as bindData does.
     */
    open fun onBind(data: Lineup.LineupData) {
        renderContent()
    }

    open fun bindData(data: Lineup.LineupData) {
        this.data = data
        onBind(data)
    }

    /**
     * Called when the sponsor logo has loaded: it shows the sponsor title and clears all compound
     * drawables, which removes an end icon set earlier by setSponsorTextWithAltText on a reused
     * view.
     */
    private fun setupSponsorText(sponsorText: TextView?) {
        if (sponsorText != null) {
            bindSponsorText(sponsorText)
            sponsorText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Shows the sponsor title; a missing sponsor or a null title hides the view with GONE instead.
     */
    private fun bindSponsorText(sponsorText: TextView?) {
        data?.sponsor
            ?.title
            ?.let { sponsorName ->
                sponsorText?.apply {
                    visibility = View.VISIBLE
                    text = sponsorName
                }
            }
            ?: run {
                sponsorText?.visibility = View.GONE
            }
    }

    /**
     * Used when there is no logo URL or the logo failed to load. Empty or missing alt text hides
     * the view. Otherwise the text already on the view, normally the sponsor title from
     * bindSponsorText, is combined with the alt text.
     */
    private fun setSponsorTextWithAltText(sponsorText: TextView?) {
        sponsorText?.let { sponsorTextView ->
            val sponsorAltText = data?.sponsor?.altText.orEmpty()
            if (sponsorAltText.isEmpty()) {
                sponsorTextView.visibility = View.GONE
            } else {
                sponsorTextView.visibility = View.VISIBLE
                sponsorTextView.setTitleAndAltText(
                    sponsorTextView.text.toString(),
                    data?.sponsor?.altText.orEmpty()
                )
                // The end icon, the link accessibility delegate and the tap handler are added only
                // where DeviceInfo does not report Android, and only when the sponsor has a
                // navigation URL.
                if (DeviceInfo.instance.isAndroid().not()) {
                    // Set default trailing end icon on sponsor text
                    data?.sponsor?.navigationUrl?.let {
                        navigationUrl ->
                        sponsorTextView.setDefaultEndIcon()
                        AccessibilityHelper.instance.setLinkDelegate(sponsorTextView, data?.sponsor?.altText)
                        sponsorTextView.setOnClickListener {
                            navigator?.navigateToUrl(navigationUrl)
                        }
                    }
                }
            }
        }
    }

    open fun renderContent() {
        // The SWIMLANE2X layout hides every header view and moves the guideline to 0, so the
        // content below starts at the top edge.
        if (data?.layoutType == LineupLayout.SWIMLANE2X) {
            with(caltaTroUiHolder) {
                titleView?.visibility = View.GONE
                primaryImageView?.visibility = View.GONE
                secondaryImageView?.visibility = View.GONE
                primaryButton?.visibility = View.GONE
                sponsorLogoView?.visibility = View.GONE
                sponsorTextView?.visibility = View.GONE
                secondaryButton?.visibility = View.GONE
                guideline?.let { guideline ->
                    val params = guideline.layoutParams as LayoutParams
                    params.guideBegin = 0
                    guideline.layoutParams = params
                }
            }
        } else {
            with(caltaTroUiHolder) {
                guideline?.let { guideline ->
                    val params = guideline.layoutParams as LayoutParams
                    // Other layouts restore the header height from a dimension, truncated to an
                    // int: for example, 48.6px becomes 48.
                    params.guideBegin = context.resources.getDimension(DimenResources.headerGuidelineBegin).toInt()
                    guideline.layoutParams = params
                }
                (
                    data?.titleIconUrl?.let { imageUrl ->
                        setItemCountDescription(primaryImageView, data)
                        // When there is a title icon URL, the item-count description goes on the
                        // primary image, and the title stays visible alongside it.
                        titleView?.visibility = View.VISIBLE
                        titleView?.text = data?.title
                        primaryImageView?.let { imageView ->
                            imageView.visibility = View.VISIBLE

                            // The badge value picks the image height through BadgeBinder, but only
                            // when the view already has layout params.
                            data?.badge?.let { cropMode ->
                                imageView.layoutParams?.let {
                                    it.height = imageView.context.resources
                                        .getDimension(BadgeBinder.getDimenRes(cropMode)).toInt()
                                }
                            }
                            // this is fire and forget - we are not a view that cares about the image result
                            imageView.loadImage(imageUrl, 0)
                        }
                    }
                    ) ?: run {
                        // Without a title icon, the primary image is hidden and the title view
                        // carries the item-count description.
                        setItemCountDescription(titleView, data)
                        primaryImageView?.visibility = View.GONE
                        titleView?.visibility = View.VISIBLE
                        titleView?.text = data?.title
                    }

                (
                    data?.subtitle?.let { imageUrl ->
                        setItemCountDescription(secondaryImageView, data)
                        // Subtitle is loaded as an image URL. Because this block runs after the
                        // title-icon block, a non-null subtitle hides the title view whatever that
                        // block decided.
                        titleView?.visibility = View.GONE
                        secondaryImageView?.let { imageView ->
                            imageView.visibility = View.VISIBLE

                            data?.badge?.let { cropMode ->
                                imageView.layoutParams?.let {
                                    it.height = imageView.context.resources
                                        .getDimension(BadgeBinder.getDimenRes(cropMode)).toInt()
                                }
                            }
                            // this is fire and forget - we are not a view that cares about the image result
                            imageView.loadImage(imageUrl, 0)
                        }
                    }
                    ) ?: run {
                        // Without a subtitle, the title is shown again, and the item-count
                        // description is also set on the title view, even when the primary image
                        // already has one.
                        setItemCountDescription(titleView, data)
                        secondaryImageView?.visibility = View.GONE
                        titleView?.visibility = View.VISIBLE
                        titleView?.text = data?.title
                    }

                // Call-to-action button, shown only when there is no sponsor
                (
                    data?.cta?.let { cta ->
                        secondaryButton?.let { button ->
                            if (data?.sponsor == null) {
                                // The CTA button appears only when the lineup has no sponsor; a
                                // sponsor, a missing CTA or a missing button all lead to it being
                                // hidden or skipped.
                                button.visibility = View.VISIBLE
                                button.text = cta.ctaText
                                button.setOnClickListener(cta.clickListener)
                                true
                            } else {
                                button.visibility = View.GONE
                                false
                            }
                        }
                            ?: run {
                                secondaryButton?.visibility = View.GONE
                                false
                            }
                    }
                    ) ?: run {
                        secondaryButton?.visibility = View.GONE
                        false
                    }

                // The sponsor title is bound first, so both the logo callback and the no-logo
                // fallback start from it.
                bindSponsorText(sponsorTextView)
                (
                    data?.sponsor?.url?.let { imageUrl ->
                        sponsorLogoView?.also { imageView ->
                            imageView.visibility = View.VISIBLE
                            // The alt text describes the logo for accessibility whether or not the
                            // image loads.
                            imageView.contentDescription = data?.sponsor?.altText

                            // The sponsor text content depends on whether the logo loaded
                            imageView.loadImage(
                                imageUrl,
                                0,
                                callback = { loaded ->
                                    if (loaded) {
                                        // The load result decides the sponsor text: a loaded logo
                                        // shows the plain title, and a failed load shows the
                                        // alt-text version.
                                        setupSponsorText(sponsorTextView)
                                    } else {
                                        setSponsorTextWithAltText(sponsorTextView)
                                    }
                                }
                            )

                            // With no navigation URL, the listener is cleared so that a reused
                            // view does not keep an earlier tap target.
                            data?.sponsor?.navigationUrl?.let { navigationUrl ->
                                AccessibilityHelper.instance.setLinkDelegate(imageView, data?.sponsor?.altText)
                                imageView.setOnClickListener {
                                    navigator?.navigateToUrl(navigationUrl)
                                }
                            } ?: imageView.setOnClickListener(null)
                        }
                    }
                    ) ?: run {
                        sponsorLogoView
                            ?.let { sponsorImageView ->
                                // No logo: keep its space while there is alt text, otherwise remove it
                                sponsorImageView.visibility = if (data?.sponsor?.altText.orEmpty().isNotEmpty()) {
                                    // INVISIBLE keeps the logo's space in the layout, while GONE
                                    // removes it.
                                    View.INVISIBLE
                                } else {
                                    View.GONE
                                }
                            }

                        // Same path as a failed logo load: the sponsor text shows the alt text or
                        // is hidden.
                        setSponsorTextWithAltText(sponsorTextView)
                    }
            }
        }
    }

    /**
     * Does nothing if the view or the data is null. The item count is passed both as the plural
     * quantity and as a format argument after the title. For example, 3 items selects the
     * resource's plural form for 3 and formats it with the title and 3; empty items pass 0.
     */
    open fun setItemCountDescription(view: View?, data: Lineup.LineupData?) {
        data?.let { data ->
            view?.let { view ->
                val size = data.items.size
                val accessibilityDescription = view.resources.getQuantityString(
                    PluralResources.itemCount,
                    size,
                    data.title,
                    size
                )
                view.contentDescription = accessibilityDescription
            }
        }
    }
}
