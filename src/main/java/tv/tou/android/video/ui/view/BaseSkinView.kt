/*
 * Provides a base player skin view that hands its player callbacks to a view model of type T and
 * reacts to that model's flows. The four final overrides forward controller attachment, state
 * changes, visibility refresh and control updates to the view model, and the two that also call
 * super do so first. Once attached to a window, the view collects the controls-shown flow to fade
 * itself in or out and the back-button flow to trigger a back press, both only while its view-tree
 * lifecycle owner is resumed. Subclasses supply the view model and may install a title
 * accessibility delegate that reads the live flow.
 */
package tv.tou.android.video.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.skins.views.PlayerSkinView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.player.PlayerController
import tv.tou.android.video.findActivity
import tv.tou.android.video.ViewIds
import tv.tou.android.video.ui.viewmodel.BaseSkinViewModel

abstract class BaseSkinView<T: BaseSkinViewModel>(
    context: Context,
    attrs: AttributeSet?
) :
    PlayerSkinView(context, attrs) {

    /**
     * Being final, subclasses cannot drop the super call, so the base skin gets the controller
     * before the view model does.
     */
    final override fun attachController(controller: PlayerController) {
        super.attachController(controller)

        viewModel.attachController(controller)
    }

    final override fun refreshSkinVisibility() {
        viewModel.refreshSkinVisibility()
    }

    final override fun onStateChanged(state: PlayerControllerState) {
        super.onStateChanged(state)

        viewModel.onStateChanged(state)
    }

    final override fun updateControlsState() {
        viewModel.updateControlsState()
    }

    /**
     * Supplied by each subclass and read from every forwarded callback, from onAttachedToWindow
     * and from the accessibility delegate, so it must be ready before any of those run.
     */
    protected abstract val viewModel: T

    /**
     * With a null owner nothing is launched and no value is ever seen. repeatOnLifecycle cancels
     * the collection when the owner drops below RESUMED and starts it again on resume; a StateFlow
     * gives its current value to each new collector, so onChanged also runs once per resume with
     * the latest value, not only on changes.
     */
    protected fun <T> StateFlow<T>.collectWhileResumed(
        viewLifecycleOwner: LifecycleOwner?,
        onChanged: (T) -> Unit
    ) {
        viewLifecycleOwner?.lifecycleScope?.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                this@collectWhileResumed.collect {
                    onChanged.invoke(it)
                }
            }
        }
    }

    fun setLandscape(isLandscape: Boolean) {
        viewModel.setLandscape(isLandscape)
    }

    open fun registerA11yService(playerA11yServiceId: String) {
        viewModel.setServiceId(playerA11yServiceId)
    }

    open fun registerVideoPlayerService(videoPlayerServiceId: String, context: Context) {
        viewModel.bindService(videoPlayerServiceId, context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Looked up on each attach, since the owner comes from the view tree this view has joined.
        val viewLifecycleOwner = findViewTreeLifecycleOwner()

        viewModel.controlsShownFlow.collectWhileResumed(viewLifecycleOwner) {
            animateVisibility()
        }

        viewModel.backButtonShownFlow.collectWhileResumed(viewLifecycleOwner) {
            // A true value asks the hosting activity to handle back; if no activity is found from
            // the context, nothing happens.
            if (it) {
                val activity = context.findActivity()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    }

    /**
     * Fades the whole skin: showing runs alpha 0 to 1, hiding runs 1 to 0, over 250 ms on an
     * accelerating curve.
     */
    private fun animateVisibility() {
        var toVisibility = if (viewModel.controlsShownFlow.value) VISIBLE else INVISIBLE
        // The target visibility is applied at once, so a hide makes the view INVISIBLE before the
        // fade starts.
        setVisibility(toVisibility)
        toVisibility = if (viewModel.controlsShownFlow.value) VISIBLE else INVISIBLE
        val startingAlpha =
            if (toVisibility == VISIBLE) 0f else 1f
        val endingAlpha =
            if (startingAlpha == 1f) 0f else 1f
        val anim: Animation = AlphaAnimation(startingAlpha, endingAlpha)
        anim.setDuration(250)
        anim.setInterpolator(AccelerateInterpolator(1.5f))
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // When hiding, the view was just made INVISIBLE, so it is shown again here so the
                // fade-out can be seen.
                if (this@BaseSkinView.visibility != VISIBLE) {
                    this@BaseSkinView.visibility = VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Sets the target visibility once the fade ends, e.g. INVISIBLE after a hide's
                // alpha has reached 0.
                this@BaseSkinView.visibility = toVisibility
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        this.startAnimation(anim)
    }

    /**
     * Replaces the title area's spoken label with one string built each time its node is
     * initialized, e.g. title "News" and subtitle "Live" while live give "News, Live".
     */
    protected fun setTitleA11yDelegate(titleArea: ViewGroup) {
        ViewCompat.setAccessibilityDelegate(titleArea, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The title view is expected under the host; the other two parts are optional and
                // skipped when not found.
                var accessibilityDescription =
                    host.findViewById<TextView>(ViewIds.titleView).text.toString()
                // Live content appends the subtitle's text; otherwise the description view's
                // contentDescription, not its text, is appended.
                if (viewModel.liveFlow.value) {
                    host.findViewById<TextView>(ViewIds.subtitleView)?.let {
                        accessibilityDescription += ", ${it.text}"
                    }
                } else {
                    host.findViewById<TextView>(ViewIds.descriptionView)?.let {
                        accessibilityDescription += ", ${it.contentDescription}"
                    }
                }
                info.contentDescription = accessibilityDescription
            }
        })
    }
}
