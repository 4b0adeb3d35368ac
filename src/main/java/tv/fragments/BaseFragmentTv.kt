/*
 * A base leanback rows fragment that lets subclasses add their own view to the layout, shows
 * loading, error and sign-in overlays, and remembers row selections across recreation. In
 * onCreateView, createView runs before the base layout is built, so findGridViewFromRoot can
 * prefer a grid inside the extra view. The stock grid is then removed or hidden. In onViewCreated,
 * a wrapper selection listener records each keyed selection in rowSelections and then forwards it
 * to whatever listener was stored by setOnItemViewSelectedListener. The same step subscribes to
 * viewModel.errorState to show or hide the error view. The two row maps and
 * selectedRowToFocusedViewId are written in onSaveInstanceState and read back in onCreate under
 * matching keys.
 */
package tv.fragments

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.ListRowPresenter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsTracker
import app.content.model.Image
import app.errors.resIdForThrowable
import app.keys.KeyedItem
import app.model.BaseModel
import app.resources3.R
import app.result.PlaybackValidation
import app.ui.util.collectLatestWhileStarted
import app.ui3.isAtTop
import device.DeviceUtils
import image.loadImage
import signin.SignInFragmentController
import overlay.StatusView
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ui.fragment.ViewFactory
import ui.fragment.VisibilityListener
import ui.lineup.KeyedHeaderRow
import uihelpers.BackHandler

open class BaseFragmentTv : RowsSupportFragment(), ViewFactory, VisibilityListener, BackHandler {

    /**
     * Must be assigned before onCreateView runs, because showSignInOverlay uses it there;
     * pageTracking likewise must be set before any error state arrives.
     */
    lateinit var signInFragmentManager: SignInFragmentController
    lateinit var pageTracking: AnalyticsTracker

    /**
     * Persisted with the instance state next to the two maps below; it is null until something
     * assigns it.
     */
    protected var selectedRowToFocusedViewId: Pair<String, Int>? = null

    // Remember the selected item within each row. The key is the row key
    protected var rowSelections = HashMap<String, String>()

    // Remember the state of each row
    protected var rowStates = HashMap<String, BaseModel>()

    /**
     * Holds the caller's listener; the listener actually installed on the rows is the wrapper from
     * onViewCreated, which forwards here.
     */
    private var itemSelectedListener: BaseOnItemViewSelectedListener<Any>? = null
    private var loadingView: View? = null
    private var gridView: View? = null
    /**
     * Created once per fragment instance rather than per view, so it outlives view recreation; it
     * starts hidden and reports back to this fragment.
     */
    protected open val errorView: StatusView by lazy {
        val context = requireContext()
        StatusView(context).setListener(this).apply {
            id = R.id.statusView
            visibility = hiddenVisibility
        }
    }
    private var contentContainer: ViewGroup? = null
    private var imageStub: ViewStub? = null
    private var extraView: View? = null // Let overriding classes add their own view

    open val viewModel: OttBaseViewModel by viewModels()

    companion object {
        const val hiddenVisibility = View.GONE
    }

    /**
     * Null when no extra view was supplied or when it has no child with the list id.
     */
    private fun findOwnGridView(): VerticalGridView? =
        extraView?.findViewById<VerticalGridView?>(R.id.list)

    /**
     * Removing first avoids adding a view that already has a parent, which addView rejects, so
     * repeated showError calls keep a single copy.
     */
    private fun attachErrorView() {
        if (errorView.parent != null) {
            contentContainer?.removeView(errorView)
        }

        contentContainer?.addView(errorView)
        contentContainer?.visibility = View.VISIBLE
    }

    /**
     * Registration success shows premium content and login success hides it; the controller then
     * becomes the view model's navigator.
     */
    private fun showSignInOverlay(container: ViewGroup?) {
        signInFragmentManager.initView(
            supportFragmentManager = parentFragmentManager,
            layoutInflater = layoutInflater,
            container = container,
            registrationSuccessCallback = { viewModel.onShowPremium() },
            loginSuccessCallback = { viewModel.onHidePremium() }
        )
        viewModel.navigator = signInFragmentManager
    }

    // Override this method to add an extra view to the fragment's layout
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? =
        null

    /**
     * A null image is a no-op. The stub has a parent only until its first inflate, so later calls
     * look up the image in the fragment view instead. The height is applied before loading at the
     * device screen width.
     */
    fun loadImage(image: Image?, height: Int) {
        if (image == null) return

        val imageView =
            (if (imageStub?.parent != null) imageStub?.inflate() else view)?.findViewById<ImageView>(R.id.imageView)
                ?: return
        (imageView.layoutParams as ViewGroup.LayoutParams).let {
            it.height = height
            imageView.layoutParams = it
        }
        imageView.loadImage(
            image.url,
            DeviceUtils.currentDeviceConfig(requireActivity()).device.screenMetrics.width
        ) { hasImage ->
            imageView.visibility = if (hasImage) View.VISIBLE else hiddenVisibility
            if (hasImage) {
                // Each successful load adds a listener that shifts the image up as the list
                // scrolls down.
                verticalGridView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // For example, if the top is 100 and the scroll dy is 30, the new top is
                        // 70; a dy of 150 is clamped to 0. Selecting position 1 also pins the top
                        // to 0.
                        val top = when (verticalGridView.selectedPosition) {
                            1 -> 0
                            else -> (imageView.top - dy).coerceAtLeast(0)
                        }
                        if (imageView.visibility == View.VISIBLE) {
                            imageView.top = top
                        }
                    }
                })
            }
        }
    }

    /**
     * After the base alignment is applied, the focused row is aligned to the high edge of the
     * window.
     */
    override fun setAlignment(windowAlignOffsetFromTop: Int) {
        super.setAlignment(windowAlignOffsetFromTop)
        verticalGridView?.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_HIGH_EDGE)
    }

    /**
     * Only stored, not passed to super, so the recording wrapper from onViewCreated stays
     * installed.
     */
    override fun setOnItemViewSelectedListener(listener: BaseOnItemViewSelectedListener<*>?) {
        @Suppress("UNCHECKED_CAST")
        itemSelectedListener = listener as BaseOnItemViewSelectedListener<Any>?
    }

    /**
     * Hook run after onBackPressed moves the selection; it does nothing by default.
     */
    open fun onRowSelected(position: Int) {

    }

    // Prefers the grid view of the extra view over the default one
    override fun findGridViewFromRoot(view: View): VerticalGridView {
        // This works during super.onCreateView because extraView is assigned before that call.
        return findOwnGridView() ?: super.findGridViewFromRoot(view)
    }

    /**
     * The error view is attached and configured before it is made visible.
     */
    open fun showError(errorState: PlaybackValidation) {
        attachErrorView()
        showErrorState(errorState)
        errorView.setVisibility(View.VISIBLE)
    }

    /**
     * Pending and Skipped report 404 and show the unavailable or retry state. Valid, validation
     * errors and any other case report 500 with an error message, which is specific only for
     * validation errors.
     */
    protected open fun showErrorState(errorState: PlaybackValidation) {
        when (errorState) {
            is PlaybackValidation.Valid -> {
                pageTracking.fireLoadedPage(500)
                errorView.showError()
            }
            is PlaybackValidation.Pending -> {
                pageTracking.fireLoadedPage(404)
                errorView.showUnavailable()
            }
            is PlaybackValidation.PlaybackValidationError -> {
                pageTracking.fireLoadedPage(500)
                errorView.showError(errorState.exception.resIdForThrowable())
            }
            is PlaybackValidation.Skipped -> {
                pageTracking.fireLoadedPage(404)
                errorView.showRetry()
            }
            else -> {
                pageTracking.fireLoadedPage(500)
                errorView.showError()
            }
        }
    }

    open fun setLoading(isLoading: Boolean) {
        // Before the view exists, loadingView is null and this does nothing.
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only runs when there is a saved bundle; the unchecked casts rely on onSaveInstanceState
        // having written these exact keys and types.
        savedInstanceState?.let {
            selectedRowToFocusedViewId =
                savedInstanceState.getSerializable("selected_row_key_to_focused_view_id") as Pair<String, Int>?
            rowSelections =
                savedInstanceState.getSerializable("row_selections") as HashMap<String, String>
            rowStates =
                savedInstanceState.getSerializable("row_state") as HashMap<String, BaseModel>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must come before super.onCreateView; see the note on findGridViewFromRoot.
        extraView = createView(inflater, container)
        val v = super.onCreateView(inflater, container, savedInstanceState)

        loadingView = v?.findViewById<View?>(R.id.loadingView)
        contentContainer = v?.findViewById<ViewGroup?>(R.id.content)
        imageStub = v?.findViewById<ViewStub?>(R.id.imageStub)
        gridView = v?.findViewById<View?>(R.id.list)

        // Does the extra view provide its own VerticalGridView?
        if (v is ViewGroup && extraView != null) {
            // With its own grid, the generic one is removed so only one list exists; otherwise the
            // generic grid is only hidden.
            if (findOwnGridView() != null) {
                // Remove the generic grid view, the extra view provides its own
                v.removeView(gridView)
            } else {
                gridView?.visibility = hiddenVisibility
            }
            // Index 0 places the extra view first among the root's children.
            v.addView(extraView, 0)
        }

        // The sign-in overlay is set up again each time the view is created.
        showSignInOverlay(container)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because errorView outlives the view, it is detached here so a later view can attach it
        // to its new container.
        contentContainer?.removeView(errorView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putSerializable(
            "selected_row_key_to_focused_view_id",
            selectedRowToFocusedViewId
        )
        outState.putSerializable("row_selections", rowSelections)
        outState.putSerializable("row_state", rowStates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Record the selected item of each row, then forward to the registered listener
        super.setOnItemViewSelectedListener(BaseOnItemViewSelectedListener<Any> { itemViewHolder, item, rowViewHolder, row ->
            if (row is KeyedHeaderRow && item is KeyedItem) {
                val rowKey = row.key
                val itemKey = item.key
                // A selection is recorded only when both keys are non-null; a later selection in
                // the same row overwrites the earlier one.
                if (rowKey != null && itemKey != null) {
                    rowSelections[rowKey] = itemKey
                }
            }

            // Forwarded for every selection, whether or not it was recorded.
            itemSelectedListener?.onItemSelected(itemViewHolder, item, rowViewHolder, row)
        })
        verticalGridView.setItemAnimator(null)

        collectLatestWhileStarted(
            viewModel.errorState,
            viewLifecycleOwner
        ) { uiState ->
            val playbackValidation = uiState
            // A null state hides the error view; any other state goes through showError.
            if (playbackValidation != null) {
                showError(playbackValidation)
            } else {
                errorView.visibility = View.GONE
            }
        }
    }

    override fun onShown() {
        // Only turns loading on; turning it off is left to setLoading callers elsewhere.
        setLoading(true)
    }

    override fun onHidden() {

    }

    /**
     * Back first resets the item inside the current row, then the row. For example, with row 3 at
     * item 5, the first back selects item 0 of row 3. The next back jumps to row 0, item 0,
     * without smooth scrolling, if the list is not at the top. It returns false, leaving back to
     * the caller, once neither move applies.
     */
    override fun onBackPressed(): Boolean {
        val selectedPositionFirst = verticalGridView.selectedPosition
        val rowAdapter = getRowViewHolder(selectedPositionFirst)
        if (rowAdapter is ListRowPresenter.ViewHolder && rowAdapter.selectedPosition > 0) {
            setSelectedPosition(selectedPositionFirst, true, ListRowPresenter.SelectItemViewHolderTask(0))
            onRowSelected(selectedPositionFirst)
            return true
        } else if (verticalGridView.selectedPosition != -1 && isAtTop().not()) {
            setSelectedPosition(0, false, ListRowPresenter.SelectItemViewHolderTask(0))
            onRowSelected(0)
            return true
        }
        return false
    }

    protected fun hideKeyboard(keyboardRequestedView: View) {
        // Passing 0 hides the keyboard without extra flags, using the token of the window that
        // requested it.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(keyboardRequestedView.windowToken, 0)
    }
}
