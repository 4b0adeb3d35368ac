/*
 * Implements SnackbarService by recording settings (duration, action title and colour, content
 * description, click handler, show and dismiss callbacks) in fields, then applying them all when
 * show builds a Material Snackbar on the view with associatesViewId in the current activity. The
 * setters only store values, so they must be called before show to have an effect. Nothing clears
 * these settings, so they carry over to later show calls. If there is no current activity or the
 * view is not found, snackbar stays null and show displays nothing.
 */
package app.snackbar

import android.widget.FrameLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.ConcurrentHashMap
import app.lifecycle2.ActivityProvider
import app.resources2.ResourceProvider
import app.resources.ViewIds
import app.resources3.AdDrawables
import theme.DimenIds
import theme.SnackbarColors
import app.util.ui.DurationUtils
import device.DeviceInfo
import app.snackbar.SnackbarContainerType
import androidx.core.widget.TextViewCompat
import androidx.core.content.res.ResourcesCompat

internal class SnackbarPresenter(
    private val topActivityService: ActivityProvider,
    private val resourcesService: ResourceProvider,
    private val associatesViewId: Int,
) : SnackbarService {
    /**
     * Holds the snackbar from the last show call, and dismiss acts only on this one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Holds the action label set by setTitleActionInternal, not the text passed to show.
     */
    private var message: String? = null

    private var titleColorResId: Int? = null
    private var action: (() -> Unit)? = null
    private var onClicked: (() -> Unit)? = null

    private var duration: Int = Snackbar.LENGTH_LONG
    private var contentDescriptionText: String? = null
    /**
     * Callbacks are keyed by uniqueId, so adding the same id again replaces the earlier callback.
     * None are removed here.
     */
    private val dismissCallbacks = ConcurrentHashMap<String, () -> Unit>()
    private val showCallbacks = ConcurrentHashMap<String, () -> Unit>()

    override fun setDuration(duration: Int): SnackbarService {
        // Stores the value returned by DurationUtils.mapDuration rather than the raw argument.
        this.duration = DurationUtils.mapDuration(duration)
        return this
    }

    override fun setTitleAction(
        titleResourceId: Int,
        action: () -> Unit,
        titleColorResId: Int?,
    ): SnackbarService =
        setTitleActionInternal(resourcesService.getString(titleResourceId), action, titleColorResId)

    /**
     * The title and action are only stored here and attached when show runs.
     */
    fun setTitleActionInternal(title: String, action: () -> Unit, titleColorResId: Int?): SnackbarService {
        message = title
        this.titleColorResId = titleColorResId
        this.action = action

        return this
    }

    override fun addShowCallback(uniqueId: String, action: () -> Unit) {
        showCallbacks[uniqueId] = action
    }

    override fun addOnDismissed(uniqueId: String, action: () -> Unit) {
        dismissCallbacks[uniqueId] = action
    }

    override fun setOnClicked(action: () -> Unit) {
        onClicked = action
    }

    override fun setContentDescriptionText(contentDescription: String): SnackbarService {
        contentDescriptionText = contentDescription
        return this
    }

    override fun dismiss() {
        snackbar?.dismiss()
    }

    override fun show(
        message: String,
        containerType: SnackbarContainerType,
        textColor: Int?,
        textFontResourceId: Int?,
        drawableResId: Int?,
    ) {
        // A new snackbar replaces the reference on every call. When the activity or view is
        // missing this is null, and every later snackbar?. step is skipped.
        snackbar =
            topActivityService.currentActivity?.findViewById<View?>(associatesViewId)?.let { view ->
                Snackbar.make(view.context, view, message, duration)
            }

        // One callback object is created per show and runs every registered show or dismiss
        // action. The same object is handed to onActionClicked so it can be detached there.
        val snackbarCallback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissCallbacks.values.forEach { action -> action() }
            }

            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
                showCallbacks.values.forEach { action -> action() }
            }
        }

        // The button appears only if an action was set, and it is labelled with the stored title
        // (this.message), not with the message parameter.
        action?.let { action ->
            snackbar?.setAction(this.message) { view: View ->
                onActionClicked(snackbarCallback, view)
            }
        }

        // The colour comes as a theme attribute (the presenters pass snackbarActionColor), resolved
        // against the snackbar's view.
        titleColorResId?.let {
            snackbar?.setActionTextColor(MaterialColors.getColor(snackbar!!.view, it))
        }

        val tv = snackbar?.view?.findViewById<TextView>(ViewIds.snackbarText)
        // The drawable goes at the start with its intrinsic bounds, and the zeros leave the other
        // three sides empty.
        if (drawableResId != null && tv != null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0)
        }

        contentDescriptionText?.let { text ->
            tv?.let { it.setContentDescription(text) }
        }

        onClicked?.let { onClicked ->
            snackbar?.view?.setOnClickListener { onClicked() }
        }

        // The callback is added before show(), so onShown reaches the registered show callbacks.
        snackbar?.addCallback(snackbarCallback)
        snackbar?.let {
            // The layout style runs first, so the textColor and font applied next override the
            // text appearance set there.
            applyLayoutStyle(it)
            tv?.let { t ->
                textColor?.let { color -> t.setTextColor(ContextCompat.getColor(t.context, color)) }
                textFontResourceId?.let { font -> t.typeface = ResourcesCompat.getFont(t.context, font) }
            }
            it.show()
        }
    }

    // Detaches the callback before running the stored action.
    private fun onActionClicked(callback: BaseTransientBottomBar.BaseCallback<Snackbar>, view: View) {
        // The bar closes after an action click, and because the callback was removed first, the
        // dismiss callbacks do not run for that dismissal.
        snackbar?.removeCallback(callback)
        action?.invoke()
    }

    private fun applyLayoutStyle(snackbar: Snackbar): Snackbar {
        // Styling is applied only when DeviceInfo reports Android. Otherwise the snackbar is
        // returned unchanged.
        if (DeviceInfo.instance.isAndroid()) {
            (snackbar.view?.findViewById<View?>(ViewIds.snackbarText) as? TextView)?.let { textView ->
                TextViewCompat.setTextAppearance(textView, SnackbarColors.textAppearance)
            }

            // Wrap-content bar centered at the bottom, with side and bottom margins
            (snackbar.view as? Snackbar.SnackbarLayout)?.let { snackbarView ->
                val params = snackbarView.layoutParams as FrameLayout.LayoutParams
                // getDimension returns pixels as a float, and toInt truncates it, so 16.7 becomes
                // 16.
                val margin = snackbarView.getContext().getResources().getDimension(DimenIds.snackbarMarginHorizontal)
                val padding =
                    snackbarView.getContext().getResources().getDimension(DimenIds.snackbarMarginBottom)
                // Left and right take the horizontal margin, the top gets 0, and the bottom gets
                // the bottom margin.
                params.setMargins(margin.toInt(), 0, margin.toInt(), padding.toInt())
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                snackbarView.layoutParams = params

            }

            // The elevation is in pixels, and the default background is replaced with the app
            // drawable.
            snackbar.view?.let { view ->
                view.setElevation(30f)
                view.background = view.getContext().getDrawable(AdDrawables.snackbarBackground)
            }
        }
        return snackbar
    }
}
