/*
 * Binds Leanback row headers for page header, lineup, keyed and IxmeTro rows, turning each item
 * into a Header and then setting the title text, the icon, logo and sponsor images, margins and
 * visibilities. Some row kinds hide the header entirely. When isScalable is true, select-level
 * changes become collapse or expand states, and setRowState animates the header, sponsor and title
 * images between the collapsed and expanded heights. onCreateViewHolder must run first because it
 * sets appContext, which the lazy heights read. Each holder keeps its current Header and rowState,
 * which the animations and the image-load callbacks read later.
 */
package app.header

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.RowHeaderView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import app.animation.animateHeight
import app.animation.zoomIn
import app.animation.zoomOut
import app.content.model.Image
import app.content.model.LineupLayout
import app.content.model.Sponsor
import app.databinding2.ContentRowBinding
import app.resources3.ResDimen
import app.resources3.StringIds
import device.ImageUrlResizer
import kotlin.math.roundToInt
import ui.extensions.BadgeBinder
import image.effects.load
import ui.extensions.loadWithCallbacks
import ui.extensions.setLayoutHeight
import ui.extensions.setTitleAndAltText
import ui.lineup.KeyedHeaderRow
import ui.lineup.LineupRow
import ui.lineup.LineupRow2
import ui.lineup.IxmeTroRow
import ui.lineup.PageHeaderRow
import ui.lineup.RowExpandState
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import theme.AttrIds
import theme.DimenIds
import theme.FontIds

/**
 * Row header presenter that supports sponsoring logos.
 */
class SponsoredHeaderPresenter(private val isScalable: Boolean = false) : RowHeaderPresenter() {

    /**
     * Customized header view holder.
     */
    inner class HeaderViewHolder(val binding: ContentRowBinding) : RowHeaderPresenter.ViewHolder(binding.root) {
        /**
         * Header container layout.
         */
        val headerContainer: ConstraintLayout = binding.container

        /**
         * Text display view for the title.
         */
        val rowHeader: RowHeaderView = binding.rowHeader

        /**
         * Title container.
         */
        val titleContainer: ConstraintLayout = binding.badgeLayout

        /**
         * Title icon.
         */
        val titleIcon: ImageView = binding.leftImage

        /**
         * Title logo.
         */
        val titleLogo: ImageView = binding.rightImage

        /**
         * Sponsor display container.
         */
        val sponsorContainer: LinearLayout = binding.contentLayout

        /**
         * Sponsor display view (placeholder).
         */
        private val sponsorTitle: MaterialTextView = binding.subtitleView

        /**
         * Sponsor display view.
         */
        private val sponsorLogo: ImageView = binding.iconView

        /**
         * Current row expand state.
         */
        var rowState = RowExpandState.Collapse
            /**
             * rowState changes only through setRowState, so it always matches the last state that
             * was animated to.
             */
            private set

        /**
         * Current row header.
         */
        private var header: Header? = null

        /**
         * The icon and logo start hidden, and onBindViewHolder shows them only when the header
         * carries that image.
         */
        init {
            titleIcon.visibility = View.GONE
            titleLogo.visibility = View.GONE

            val ctx = view.context

            // The fonts are resolved once per holder, not on every bind.
            rowHeader.typeface = ResourcesCompat.getFont(ctx, FontIds.row_header_font)
            sponsorTitle.typeface = ResourcesCompat.getFont(ctx, FontIds.sponsor_title_font)
        }

        /**
         * Sets the row header.
         */
        fun setHeader(header: Header) {
            // The header is stored so that later setRowState calls can size the icon and logo from
            // that header's image sizes.
            this.header = header
        }

        /**
         * Sets the new row state.
         */
        fun setRowState(newRowState: RowExpandState) {
            // Asking for the state the holder is already in returns at once, so animations do not
            // restart. Moving, or any other state, leaves the views unchanged.
            when (newRowState) {
                RowExpandState.Collapse -> {
                    if (rowState == RowExpandState.Collapse) {
                        return
                    }

                    if (rowHeader.visibility != View.GONE) {
                        // The title container is zoomed only when the text title is showing.
                        titleContainer.zoomIn(0F, 0.5F, 0.28F)
                    }

                    if (sponsorContainer.visibility != View.GONE) {
                        // The sponsor logo shrinks to the collapsed header height.
                        sponsorLogo.animateHeight(collapsedPadding)
                    }
                    if (titleLogo.visibility != View.GONE) {
                        // The logo returns to its base badge size. If no header has been set, null
                        // is passed on as the image.
                        titleLogo.animateHeight(computeImageSize(headerContainer.context, header?.logo))
                    }
                    if (titleIcon.visibility != View.GONE) {
                        titleIcon.animateHeight(computeImageSize(headerContainer.context, header?.icon))
                    }

                    // The container is animated before rowState is updated. Image loaders query
                    // rowState through their rowCollapsed callbacks.
                    headerContainer.animateHeight(collapsedPadding)
                    rowState = RowExpandState.Collapse
                }

                RowExpandState.Expand -> {
                    if (rowState == RowExpandState.Expand) {
                        return
                    }

                    if (rowHeader.visibility != View.GONE) {
                        // The expand branch mirrors collapse: a zoomOut here, and each height
                        // grows to its expanded value.
                        titleContainer.zoomOut(0F, 0.5F, 0.28F)
                    }

                    if (sponsorContainer.visibility != View.GONE) {
                        sponsorLogo.animateHeight(expandedPadding)
                    }
                    if (titleLogo.visibility != View.GONE) {
                        // The expanded size is the base size times HEADER_EXPANDED_IMAGE_ZOOM, for
                        // example 28 px becomes 40 px.
                        titleLogo.animateHeight(computeExpandedImageSize(headerContainer.context, header?.logo))
                    }
                    if (titleIcon.visibility != View.GONE) {
                        titleIcon.animateHeight(computeExpandedImageSize(headerContainer.context, header?.icon))
                    }

                    headerContainer.animateHeight(expandedPadding)
                    rowState = RowExpandState.Expand
                }

                else -> {
                }
            }
        }
    }

    /**
     * Application context.
     */
    private lateinit var appContext: Context

    /**
     * Collapsed header height (pixels).
     */
    private val collapsedPadding: Int by lazy { appContext.resources.getDimension(ResDimen.row_header_collapsed_height).toInt() }

    /**
     * Expanded header height (pixels).
     */
    private val expandedPadding: Int by lazy { appContext.resources.getDimension(ResDimen.row_header_expanded_height).toInt() }

    /**
     * Holders from other presenters are ignored. For unsupported item types, only the superclass
     * binding runs.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // super runs first, and the code below then overrides the header views it set.
        super.onBindViewHolder(viewHolder, item)

        (viewHolder as? HeaderViewHolder)
            ?.let { holder ->
                var padding: Int = collapsedPadding

                // A Header is built or taken from each supported row type. IxmeTroRow mixes the
                // header item's name with the row header's sponsors, and KeyedHeaderRow gets only
                // a possibly null title.
                val header: Header = when (item) {
                    is PageHeaderRow -> item.pageHeader
                    is LineupRow2 -> item.rowHeader
                    is IxmeTroRow -> Header(title = item.headerItem.name, sponsors = item.rowHeader.sponsors)
                    is KeyedHeaderRow -> Header(title = item.headerItem?.name)
                    else -> return
                }
                // The header is stored before the early returns below, so hidden headers still
                // have one.
                holder.setHeader(header)

                when (item) {
                    is LineupRow -> {
                        // Lineup rows show no header, and binding stops before any text or images
                        // are set.
                        holder.headerContainer.visibility = View.GONE
                        return
                    }

                    is LineupRow2 -> {
                        // Only the SWIMLANE2X layout hides the header among LineupRow2 items.
                        if (item.lineupData.layoutType == LineupLayout.SWIMLANE2X) {
                            holder.headerContainer.visibility = View.GONE
                            return
                        }
                    }
                }
                // A recycled holder may come from a row that hid its header.
                holder.headerContainer.visibility = View.VISIBLE

                // The row header's context is used for all resource lookups below.
                val ctx = holder.rowHeader.context
                when (item) {
                    is PageHeaderRow -> {
                        // Page headers start at the expanded height, while every other row uses
                        // collapsedPadding.
                        padding = expandedPadding
                        val headerLayout = holder.headerContainer
                        val layoutParams = headerLayout.layoutParams as LinearLayout.LayoutParams
                        // setMargins replaces all four margins, leaving only the bottom margin.
                        layoutParams.setMargins(0, 0, 0, ctx.resources.getDimension(DimenIds.page_header_margin_bottom).toInt())
                        headerLayout.layoutParams = layoutParams
                        // Only the left padding is cleared. The other three paddings keep their
                        // current values.
                        headerLayout.setPadding(0, headerLayout.paddingTop, headerLayout.paddingRight, headerLayout.paddingBottom)
                        holder.rowHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(ResDimen.page_header_text_size))
                        item.pageHeader.iconRes?.let {
                            // The tint is set before the drawable resource is assigned to the
                            // icon.
                            holder.titleIcon.setColorFilter(ContextCompat.getColor(ctx, AttrIds.header_icon_tint))
                            holder.titleIcon.setImageResource(it)
                        }
                    }
                    is LineupRow2 -> {
                        // The 'Séries' row header gets an extra top margin
                        if (item.lineupData.title == "Séries") {
                            // setMargins here also zeroes the bottom and side margins and sets
                            // only the top one.
                            val headerLayout = holder.headerContainer
                            val layoutParams = headerLayout.layoutParams as LinearLayout.LayoutParams
                            layoutParams.setMargins(0, headerLayout.context.resources.getDimension(DimenIds.series_header_margin_top).toInt(), 0, 0)
                            headerLayout.layoutParams = layoutParams
                        } else {
                            // Other LineupRow2 headers clear only the top margin, which a recycled
                            // holder may still carry from the special row.
                            val layoutParams = holder.headerContainer.layoutParams as LinearLayout.LayoutParams
                            layoutParams.topMargin = 0
                            holder.headerContainer.layoutParams = layoutParams
                        }
                        // Lineup and other rows use the smaller row header text size, not the page
                        // header size.
                        holder.rowHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(ResDimen.row_header_text_size))
                    }
                    else -> {
                        holder.rowHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(ResDimen.row_header_text_size))
                    }
                }

                // Show the sponsor container only when there are sponsors
                holder.sponsorContainer.visibility = if (header.sponsors.isEmpty()) View.GONE else View.VISIBLE
                // The height is written into the existing layout params. The holder's rowState is
                // not reset here.
                holder.headerContainer.layoutParams.height = padding
                // A null title binds as empty text. The visibility rule below then hides the
                // title.
                holder.rowHeader.text = header.title ?: ""

                // Prepare title icon
                header.icon?.let { loadImage(ctx, it, holder, holder.titleIcon) }

                // Prepare title logo
                header.logo?.let { loadImage(ctx, it, holder, holder.titleLogo) }

                // Prepare first sponsor
                if (header.sponsors.isEmpty()) {
                    // Clearing the text removes a sponsor label left over from a recycled holder.
                    holder.binding.subtitleView.text = null
                } else {
                    // Only the first sponsor is shown, however many the header lists.
                    val sponsor = header.sponsors.first()
                    val placeholderTitle = ctx.resources.getString(StringIds.sponsor_title)
                    // Locale.ROOT keeps the uppercase result independent of the device language.
                    holder.binding.subtitleView.text = placeholderTitle.uppercase(Locale.ROOT)
                    // The let block below runs only for a non-null URL. This flag records that it
                    // ran, so the null case can fall back to text.
                    var sponsoredImageLoaded = false
                    sponsor.url?.let { url ->
                        if (url.isEmpty()) {
                            // An empty URL skips loading and shows the text sponsor at once.
                            bindSponsor(holder.binding, sponsor)
                        } else {
                            // The image is requested at twice the expanded height. If
                            // expandedPadding is 60, the URL asks for 120 px.
                            val sponsorUrl: String? = ImageUrlResizer.instance.applyHeight(url, expandedPadding * 2)
                            // The view is given the expanded height before loading, whatever the
                            // current row state.
                            holder.binding.iconView.setLayoutHeight(expandedPadding)
                            // Success reveals the sponsor image, and failure falls back to the
                            // text sponsor. rowCollapsed reads the holder's live state.
                            loadWithCallbacks(
                                target = holder.binding.iconView,
                                url = sponsorUrl,
                                imageSize = padding,
                                onSuccess = {
                                    holder.binding.iconView.visibility = View.VISIBLE
                                },
                                onFailure = {
                                    bindSponsor(holder.binding, sponsor)
                                },
                                rowCollapsed = {
                                    holder.rowState == RowExpandState.Collapse
                                }
                            )
                        }
                        // This is set for both empty and non-empty URLs, because each of them has
                        // already been handled.
                        sponsoredImageLoaded = true
                    }
                    // Reached only when the sponsor has no URL.
                    if (!sponsoredImageLoaded) {
                        bindSponsor(holder.binding, sponsor)
                    }
                }

                // Set header text view visibility
                holder.rowHeader.visibility =
                    if (header.title.isNullOrBlank() || header.logo != null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                // Set header logo visibility
                holder.titleLogo.visibility = if (header.logo == null) View.GONE else View.VISIBLE

                // Set header icon visibility
                holder.titleIcon.visibility = if (header.iconRes == null && header.icon == null) View.GONE else View.VISIBLE

                // Display title container at the end of binding
                holder.titleContainer.visibility = View.VISIBLE
            }
    }

    /**
     * Every holder created here is a HeaderViewHolder, which is what onBindViewHolder and
     * onSelectLevelChanged cast to.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // This must be set before collapsedPadding or expandedPadding is first read. Both are
        // computed once, then reused.
        appContext = parent.context.applicationContext
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the row container adds the view itself.
        val binding = ContentRowBinding.inflate(inflater, parent, false)

        return HeaderViewHolder(binding)
    }

    /**
     * Non-scalable presenters ignore select-level changes, so their headers stay at the height set
     * during binding.
     */
    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder?) {
        if (!isScalable) {
            return
        }

        (holder as? HeaderViewHolder)?.let { headerHolder ->
            val currentRowState = RowExpandState.fromLevel(headerHolder.selectLevel)
            // Intermediate levels mapped to Moving do not start an animation, and only the end
            // states do.
            if (currentRowState == RowExpandState.Moving) {
                return
            }

            headerHolder.setRowState(currentRowState)
        }
    }

    /**
     * Loads the [image] in the [imageView].
     */
    private fun loadImage(
        context: Context,
        image: Image,
        holder: HeaderViewHolder,
        imageView: ImageView
    ) {
        // The image is requested at twice its base size, and the base size is passed as imageSize.
        // For example, 28 px gives a 56 px URL.
        val initialImageSize: Int = computeImageSize(context, image)
        val imageSize = initialImageSize * 2
        val imageUrl: String? = ImageUrlResizer.instance.applyHeight(image.url, imageSize)

        // The layout height is always the expanded size, for example 40 px for a 28 px base,
        // whatever the row state.
        imageView.setLayoutHeight(computeExpandedImageSize(context, image))
        imageView.load(
            url = imageUrl,
            imageSize = initialImageSize,
            rowCollapsed = { holder.rowState == RowExpandState.Collapse }
        )
    }

    /**
     * Computes the expanded image size (pixels) based on the [image] size.
     */
    @Px
    private fun computeExpandedImageSize(
        context: Context,
        image: Image?
    ): Int {
        // The zoomed size is rounded to the nearest pixel, so 28 × 1.43 = 40.04 becomes 40.
        return (computeImageSize(context, image) * HEADER_EXPANDED_IMAGE_ZOOM).roundToInt()
    }

    /**
     * Computes the image size (pixels) based on the [image] size.
     */
    @Px
    private fun computeImageSize(
        context: Context,
        image: Image?
    ): Int {
        // BadgeBinder maps the image size, which may be null, to a dimension resource.
        // getDimensionPixelOffset truncates it to whole pixels.
        return context.resources.getDimensionPixelOffset(BadgeBinder.getDimenRes(image?.imageSize))
    }

    /**
     * Update the [binding] with the data coming from [sponsor].
     */
    private fun bindSponsor(binding: ContentRowBinding, sponsor: Sponsor) {
        // The sponsor image is hidden, and the placeholder text is shown in its place.
        binding.iconView.visibility = View.GONE
        // The current text, normally the uppercased placeholder set during binding, is kept, and
        // the sponsor's alt text is added. A null alt text becomes empty.
        binding.subtitleView.setTitleAndAltText(binding.subtitleView.text.toString(), sponsor.altText ?: "")
    }

    /**
     * The zoom factor is shared by every expanded icon and logo size.
     */
    companion object {
        /**
         * Zoom factor applied to header images when the row is expanded.
         */
        private const val HEADER_EXPANDED_IMAGE_ZOOM = 1.43F
    }
}
