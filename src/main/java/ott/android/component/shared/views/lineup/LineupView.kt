/*
 * Shows a lineup as a header plus a RecyclerView of items, and changes how that list is laid out
 * for each layout type it is bound to. Construction runs inflateView(), which finds the list,
 * gives it a horizontal StatefulLayoutManager with spacing and creates the LineupAdapter, so the
 * adapter exists before withNavigator() or any bind. bindData() picks the layout manager and
 * decoration, hands the data to the adapter, then wires the header clicks from the adapter's new
 * items. onBind() sets padding, margins and background, and itemDecoration tracks the one spacing
 * decoration this view has added.
 */
package ott.android.component.shared.views.lineup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.base.Background
import app.content.base.Lineup
import app.content.model.LineupLayout
import recyclerview.GridSpacingItemDecoration
import ui.background.BackgroundBuilder
import ui.decoration.SpacingItemDecoration
import res.AlertLayout
import res.BooleanResources
import res.DimenResources
import res.ViewIds

open class LineupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineupView2(context, attrs, defStyle) {

    /**
     * Assigned in inflateView() during construction, so every later method can use it without a
     * check.
     */
    private lateinit var adapter: LineupAdapter
    /**
     * The decoration this view last added. It is kept so a layout switch removes the old spacing
     * instead of stacking a second one.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Declared above the init block, so it is already assigned when init calls inflateView().
     */
    private val rootLayoutResId = AlertLayout.lineup

    init {
        inflateView()
    }

    /**
     * Passes the navigator on to the adapter as well, and returns this so calls can be chained.
     */
    override fun withNavigator(lineupNavigator: LineupNavigator): LineupView2 {
        super.withNavigator(lineupNavigator)
        adapter.setNavigator(lineupNavigator)
        return this
    }

    override fun initViews() {
        holderSetup()
    }

    private fun holderSetup() {
        // Each header view is looked up by id and may be absent from the layout, which is why
        // later code reaches these fields with ?.
        caltaTroUiHolder.titleView = parentView.findViewById(ViewIds.headerTitle)
        caltaTroUiHolder.primaryImageView = parentView.findViewById(ViewIds.headerPrimaryImage)
        caltaTroUiHolder.secondaryImageView = parentView.findViewById(ViewIds.headerSecondaryImage)
        caltaTroUiHolder.secondaryButton = parentView.findViewById(ViewIds.headerSecondaryButton)
        caltaTroUiHolder.sponsorLogoView = parentView.findViewById(ViewIds.headerSponsorLogo)
        caltaTroUiHolder.sponsorTextView = parentView.findViewById(ViewIds.headerSponsorText)
        caltaTroUiHolder.guideline = parentView.findViewById(ViewIds.headerGuideline)
    }

    final override fun inflateView() {
        // Runs first so that parentView can be searched. onPostInflate() runs last, after the
        // list, overlay and adapter are all set up.
        super.inflateView()
        recyclerView = parentView.findViewById(ViewIds.recyclerView)
        useHorizontalLayout()
        emptyStateBlurredOverlay = parentView.findViewById(ViewIds.emptyStateOverlay)
        adapter = LineupAdapter()
        recyclerView.adapter = adapter
        this.onPostInflate()
    }

    private fun useHorizontalLayout() {
        // A StatefulLayoutManager keeps a restored scroll position until the adapter has items to
        // apply it to.
        recyclerView.layoutManager = StatefulLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addHorizontalItemDecoration()
    }

    override fun bindData(data: Lineup.LineupData) {
        super.bindData(data)

        // GRID replaces the layout manager and decoration. Every other layout type restores the
        // horizontal manager and decoration if a GRID bind replaced them.
        when (data.layoutType) {
            LineupLayout.GRID -> {
                if (useGridLayout){
                    // Three columns. For example, view types [5,1,1,1] put the type 5 item alone
                    // on the first row and the other three together on the second.
                    val layoutManager = GridLayoutManager(context, 3)
                    layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 5 takes the full row of three columns
                            return if (adapter.getItemViewType(position) == 5) 3 else 1
                        }
                    })
                    recyclerView.layoutManager = layoutManager
                    addGridItemDecoration()
                }
                else {
                    // When the gridLayout boolean resource is false, a GRID lineup becomes a
                    // vertical list with vertical spacing.
                    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    addVerticalItemDecoration()
                }
            }
            else -> {
                // The type check keeps the current horizontal manager and its pending state.
                // Without it, every bind would rebuild the manager and add the decoration again.
                if (recyclerView.layoutManager !is StatefulLayoutManager) useHorizontalLayout()
            }
        }

        emptyStateBlurredOverlay.visibility = View.GONE

        adapter.updateData(
            data.layoutType,
            data.title,
            data.items,
            data.seeMore,
            data.defaultTier,
            imageRequestListener
        )

        when (data.layoutType) {
            // The header listeners are left as they are, so any set by an earlier bind of another
            // layout type stay in place.
            LineupLayout.SWIMLANE2X -> {

            }

            else -> {
                // Header views get a listener only when seeMore has a non-empty url and there is a
                // last item (the see-more card the adapter appends).
                val seeMore = data.seeMore?.url
                // This reads adapter.items after updateData(), so it sees the new data. For
                // example, url "" gives null and clears the listeners, while a non-empty url with
                // items [a,b,c] makes a header click open c.
                val clickListener: OnClickListener? =
                    if (seeMore.isNullOrEmpty()) null else adapter.items.lastOrNull()?.let { item ->
                        OnClickListener {
                            navigator?.onItemClicked(item)
                        }
                    }
                caltaTroUiHolder.titleView?.setOnClickListener(clickListener)
                caltaTroUiHolder.primaryImageView?.setOnClickListener(clickListener)
                caltaTroUiHolder.secondaryImageView?.setOnClickListener(clickListener)
            }
        }
    }

    override fun onBind(data: Lineup.LineupData) {
        super.onBind(data)
        // Reads both the layout type and the background of the data that was just bound.
        applyPadding(data.background)
        applyBackground(data.background)
    }

    override val rootViewResId: Int
        get() = rootLayoutResId

    private fun applyBackground(background: Background?) {
        background?.let {
            // A null background clears the view's background, so a reused view does not keep the
            // one from its previous bind.
            BackgroundBuilder(it).setViewGroup(this@LineupView).apply()
        } ?: this@LineupView.setBackground(null)
    }

    private val useGridLayout: Boolean
        get() {
            // Read from resources on every access, so its value can differ by device
            // configuration.
            return context.resources.getBoolean(BooleanResources.gridLayout)
        }

    private fun setItemDecoration(decoration: RecyclerView.ItemDecoration?) {
        // Passing null only removes the current decoration.
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        decoration?.let { recyclerView.addItemDecoration(it) }
        itemDecoration = decoration
    }

    private fun addGridItemDecoration() {
        setItemDecoration(GridSpacingItemDecoration(spacingResId = DimenResources.spacing))
    }

    private fun addHorizontalItemDecoration() {
        setItemDecoration(SpacingItemDecoration(horizontal = DimenResources.spacing))
    }

    private fun addVerticalItemDecoration() {
        setItemDecoration(SpacingItemDecoration(vertical = DimenResources.spacing))
    }

    private fun applyPadding(background: Background?) {
        // For example, with topPadding 16px, GRID, SWIMLANE2X and SWIMLANECIRCLE get bottom
        // padding 0 and every other type gets 16px. Left and right padding are left unchanged.
        val topPadding = this@LineupView.resources.getDimensionPixelSize(DimenResources.topPadding)
        val backgroundPadding = if (background != null) {
            this@LineupView.resources.getDimensionPixelSize(DimenResources.backgroundMargin)
        } else {
            0
        }
        val bottomPadding = when (data?.layoutType) {
            LineupLayout.GRID -> 0
            LineupLayout.SWIMLANE2X -> 0
            LineupLayout.SWIMLANECIRCLE -> 0
            else -> topPadding
        }

        this@LineupView.setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)

        // The cast requires the parent to supply MarginLayoutParams and throws otherwise. Setting
        // layoutParams again makes the new margins take effect.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = backgroundPadding
        params.bottomMargin = backgroundPadding
        this@LineupView.layoutParams = params
    }
}
