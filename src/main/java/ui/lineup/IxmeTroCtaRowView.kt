/*
 * A row view with a label, an optional call-to-action button and a horizontal grid of lineup
 * cards. The presenter calls bind to fill it and expand or collapse as the row gains or loses
 * selection. A coroutine scope lives from attach to detach and only carries the debug event sent
 * on state restore. The injected services must be set before construction reaches the card
 * adapter, because that adapter reads them when it is built.
 */
package ui.lineup

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import app.animation.zoomIn
import app.animation.zoomOut
import app.auth2.UserTierService
import app.ui.lineup.CardPresenter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.LineupDetailsCardView
import com.google.android.material.button.MaterialButton
import com.syvetro.fx.logstash.debug.models.DebugEvent
import databinding.MyLineupCtaRowBinding
import dimens.DimenResources
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lineup2.LineupCta
import app.lineup2.LineupCtaType
import logstash.LogstashBatcher
import navigation.UriNavigationUseCase
import app.resources3.ResDimen
import theme.AttrIds

@SuppressLint("ViewConstructor")
class IxmeTroCtaRowView(context: Context) : ViewModelInjectors(context) {
    companion object {
        /**
         * An ERROR CTA gets the focused error colour when focused, any other CTA gets the plain
         * focused colour, and every unfocused button gets the unfocused colour whatever its type.
         */
        private fun updateButtonTint(cta: LineupCta?, button: MaterialButton, view: View, hasFocus: Boolean) {
            val isError = cta?.type == LineupCtaType.ERROR
            val colorId = when(hasFocus) {
                true -> if (isError) AttrIds.focusedError else AttrIds.focused
                false -> AttrIds.unfocused
            }
            button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(button.context, colorId))
        }

        const val CTA_MARGIN = 8
    }

    /**
     * Inflated into this view and attached at once. It is declared before init, so configureGrid
     * can use it.
     */
    private val binding = MyLineupCtaRowBinding.inflate(LayoutInflater.from(context), this, true)
    @Inject
    lateinit var userTierService: UserTierService
    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase
    @Inject
    lateinit var logstashDebugEventService: LogstashBatcher

    @Inject lateinit var dispatcher: CoroutineDispatcher

    /**
     * Null while detached, so anything launched on it is skipped then.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Keeps repeated expand or collapse calls from running the zoom animation again.
     */
    private var expanded = false

    init {
        configureGrid()
    }

    /**
     * Built during construction and reads userTierService and uriNavigationUseCase there. The tier
     * is read once, so later tier changes don't reach this presenter.
     */
    private val cardsAdapter = ArrayObjectAdapter(
        CardPresenter<LineupDetailsCardView>(context, uriNavigationUseCase, userTier = userTierService.getTier(), detailsBehavior = DetailsBehavior.SHOW_ON_ROW_SELECT)
    )

    private val itemBridgeAdapter = ItemBridgeAdapter(cardsAdapter)


    fun bind(ixmeTroRow: IxmeTroRow) {
        // The bridge adapter is set only on the first bind. Later binds reuse the same card
        // adapter.
        if (binding.gridView.adapter == null) binding.gridView.setAdapter(itemBridgeAdapter)

        val cta = ixmeTroRow.lineupEmptyState.cta
        binding.labelText.setText(context.getString(ixmeTroRow.lineupEmptyState.textResId))
        binding.actionButton.apply {
            // With no CTA the button is hidden, its text is empty, icon 0 leaves it without an
            // icon, and its click listener is cleared.
            isVisible = cta != null
            text = cta?.let { context.getString(it.textResId) } ?: ""
            setIconResource(cta?.iconResId ?: 0)
            setOnClickListener(cta?.listener)
            // The listener is replaced on every bind, so it always tints with the CTA from the
            // latest bind.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                updateButtonTint(cta, this, view, hasFocus)
            }
        }
    }

    fun expand() {
        if(expanded) return
        binding.rowContent.zoomOut(0.5f, 0.5f, 0.134f)
        expanded = true
    }

    fun collapse() {
        if(!expanded) return
        binding.rowContent.zoomIn(0.5f, 0.5f, 0.134f)
        expanded = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coroutineScope = CoroutineScope(dispatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope?.cancel()
        coroutineScope = null
    }

    // Reports a debug event whenever the view state gets restored
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Runs only while attached. A restore before attach finds the scope null and sends
        // nothing.
        coroutineScope?.launch {
            val event = DebugEvent(
                "investigation.MOA-2161",
                mapOf("debug.origin" to "IxmeTroCtaRowView.onRestoreInstanceState")
            )
            logstashDebugEventService.send(event)
        }
    }

    private fun configureGrid() {
        binding.gridView.apply {
            setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setItemSpacing(resources.getDimensionPixelSize(ResDimen.gridItemSpacing))
            setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE)
            setWindowAlignmentOffset(resources.getDimensionPixelOffset(DimenResources.gridWindowAlignmentOffset))
            setWindowAlignmentOffsetPercent(0f)
            setItemAlignmentOffsetPercent(0f)
            // The grid and its cards take no focus and focus search can't enter it, so D-pad focus
            // stays on the button.
            setFocusable(false)
            setFocusableInTouchMode(false)
            isFocusSearchDisabled = true
        }
    }
}
