/*
 * Adapts navigation buttons into a RecyclerView, inflating one of two data-binding layouts per
 * item and binding labels, icons or animations and down-focus targets. Each bound row gets a focus
 * listener for its position. Gaining focus on a new position posts one shared FocusRunnable on the
 * main looper, and any other focus change cancels it. As a result, only a position that keeps
 * focus past the configured delay reaches selectionListener. updateSignInState switches the
 * sign-in row's label in place between its sign-in and account strings.
 */
package navigation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DualButtonBinding
import app.databinding2.LottieTextBinding
import app.home.carousel.PositionListener
import app.resources3.CharCodes
import app.resources3.ResInteger
import app.resources3.ResourceIds
import app.resources3.StringIds
import tv.tou.android.navigation.views.NavigationButton
import tv.tou.android.navigation.views.NavigationItem

class NavigationAdapter(
    private val context: Context,
    dataSet: List<NavigationButton<NavigationItem>>,
) : RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder>() {

    /**
     * Last position that gained focus. It starts at 0, so a first focus on position 0 posts
     * nothing.
     */
    var focusedPosition = 0
    var selectionListener: PositionListener? = null

    private var items = dataSet.toMutableList()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single reused runnable means removeCallbacks always cancels whichever report is pending.
     */
    private val runnable = FocusRunnable()

    /**
     * Both labels are read once at construction. updateSignInState finds the toggling row by
     * comparing item text against them.
     */
    private val signInLabel = context.getString(StringIds.SIGN_IN)
    private val accountLabel = context.getString(StringIds.account_menu)

    override fun onBindViewHolder(viewHolder: NavigationViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item.data)
        viewHolder.setFocusListener(createFocusListener(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layoutResId
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): NavigationViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // Unknown view types fall back to the dual-button layout, the same as tile items.
        val binding: ViewDataBinding = when (viewType) {
            ViewTypeIds.carouselViewType ->
                LottieTextBinding.inflate(layoutInflater, viewGroup, false)

            ViewTypeIds.tileViewType ->
                DualButtonBinding.inflate(layoutInflater, viewGroup, false)

            else ->
                DualButtonBinding.inflate(layoutInflater, viewGroup, false)
        }
        return NavigationViewHolder(binding)
    }

    fun updateSignInState(isSignedIn: Boolean) {
        val targetLabel = if (isSignedIn) accountLabel else signInLabel
        // Requires a row whose text is currently one of the two labels, because indexOfFirst
        // returns -1 otherwise.
        val index = items.indexOfFirst {
            it.data.text == signInLabel || it.data.text == accountLabel
        }
        // The item is mutated in place. The reassignment and notifyItemChanged make the list
        // rebind that row.
        val item = items[index].also {
            it.data.text = targetLabel
            it.data.contentDescription = targetLabel
        }
        items[index] = item
        notifyItemChanged(index)
    }

    inner class NavigationViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NavigationItem) {
            // Sign-in and search rows send down-focus to their buttons. All others get NO_ID,
            // which leaves the default focus search.
            val nextFocusItemId = when {
                isSignInItem(item) -> ResourceIds.signInButton
                isSearchItem(item) -> ResourceIds.searchButton
                else -> View.NO_ID
            }
            when (binding) {
                is DualButtonBinding -> {
                    // In this layout the text goes to the secondary label and the content
                    // description to the primary label.
                    binding.secondaryLabel = item.text
                    binding.primaryLabel = item.contentDescription
                    item.icon?.let {
                        binding.iconRes = it
                    }
                    binding.firstButton.nextFocusDownId = nextFocusItemId
                    binding.secondButton.nextFocusDownId = nextFocusItemId
                    binding.secondButton.tag = item.id
                }
                is LottieTextBinding -> {
                    binding.description = item.text
                    item.animation?.let {
                        binding.animationView.setAnimation(it)
                    }
                    binding.rootLayout.nextFocusDownId = nextFocusItemId
                    binding.rootLayout.nextFocusDownId = nextFocusItemId
                }
            }
        }

        fun setFocusListener(onFocusChangeListener: View.OnFocusChangeListener) {
            // The listener is handed over as a binding variable, so the layout decides which views
            // use it.
            binding.setVariable(CharCodes.CHAR_50, onFocusChangeListener)
        }
    }

    private fun createFocusListener(position: Int): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            onFocusChanged(position, hasFocus)
        }
    }

    private fun onFocusChanged(position: Int, hasFocus: Boolean) {
        // Example: focus moves from 0 to 2, so focusedPosition becomes 2 and the runnable is
        // posted. Losing focus before the delay removes it, and no callback fires.
        if (hasFocus && focusedPosition != position) {
            focusedPosition = position
            runnable.setPosition(position)
            handler.postDelayed(runnable, context.resources.getInteger(ResInteger.navigation_focus_delay).toLong())
        } else {
            // Losing focus, or gaining it again on the current position, cancels any pending
            // report.
            handler.removeCallbacks(runnable)
        }
    }

    private inner class FocusRunnable : Runnable {
        private var pendingPosition: Int? = null

        override fun run() {
            // Stays null until setPosition runs, and then nothing is reported.
            pendingPosition?.let { position ->
                selectionListener?.onPositionChanged(position)
            }
        }

        fun setPosition(position: Int) {
            this.pendingPosition = position
        }
    }

    /**
     * Ids are compared against resource strings that are looked up on every call.
     */
    private fun isSearchItem(item: NavigationItem): Boolean =
        item.id == context.getString(StringIds.NAVIGATION_SEARCH)

    private fun isSignInItem(item: NavigationItem): Boolean =
        item.id == context.getString(StringIds.SIGN_IN)
}
