package app.show.bindings

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.content.model.Tier
import app.databinding2.ActionButtonBinding2
import design.DimenIds
import ott.show.state.ViewData

/**
 * Tab view that binds a [ViewData] item together with the user's tier.
 */
@SuppressLint("ViewConstructor")
class TierTabView(
    context: Context,
    val userTier: Tier,
    val item: ViewData? = null,
    private val tabViewId: Int,
) : FrameLayout(context) {
    var binding: ActionButtonBinding2

    init {
        binding =
            ActionButtonBinding2.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        // The view takes its drawable state, such as pressed or focused, from its parent.
        isDuplicateParentStateEnabled = true

        // Hide this view and its descendants from accessibility services
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // bindItem ignores anything that is not a ViewData, so a null item leaves the binding's
        // variables unset.
        bindItem(item)
    }

    /**
     * Binds [item] and the user tier to the layout when the item is a [ViewData].
     */
    fun bindItem(item: Any?) {
        if (item is ViewData) {
            binding.viewModel = item
            binding.presenter = userTier
        }
    }

    /**
     * focusListener is initialised after the init block, so it must not be used from init.
     * Attachment happens only after construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed on detach so the tree does not keep this view alive after
        // removal.
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
    }

    // Raises the action button while the view with the tab id has focus
    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            binding.actionButton.elevation =
                if (null != newFocus && newFocus.id == tabViewId) {
                    resources.getDimension(DimenIds.focusedElevation)
                } else {
                    // The elevation drops to 0 both when focus moves elsewhere and when it is
                    // cleared (newFocus is null).
                    0f
                }
        }
}
