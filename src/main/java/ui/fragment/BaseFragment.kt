/*
 * Builds a fragment base that turns a view model's error state into an error overlay and adds a
 * sign-in fragment to the subclass's layout. onAttach fetches the toolbar and account objects from
 * application-level entry points. onCreateView keeps the subclass's view as rootView, and
 * onViewCreated then calls onInitializeViews. That method finds the content container, records its
 * size and collects errorState. A non-null state attaches the error view if needed and shows it,
 * while null hides it. onDestroyView detaches the error view and drops both view references.
 */
package ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics4.AnalyticsTracker
import app.account.StateSource
import app.errors.resIdForThrowable
import app.result.PlaybackValidation
import app.ui.util.collectLatestWhileStarted
import app.ui3.ToolbarViewModelProvider
import authentication.UserAccountServiceProviderHolder
import com.syvetro.fx.core.models.DefaultLogServiceTag
import dagger.hilt.android.EntryPointAccessors
import input.hideKeyboard
import javax.inject.Inject
import signin.SignInFragmentController
import overlay.StatusView
import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ui.extensions.setMatchConstraints
import shared.R
import theme.R as ThemeR

/**
 * Base class for fragments.
 *
 * Subclasses implement [createView] and provide [viewModel]; this class then
 * attaches the error view and the sign-in fragment in [onInitializeViews].
 */
abstract class BaseFragment<V : OttBaseViewModel> : Fragment(), ViewFactory, VisibilityListener {
    @Inject
    lateinit var signInFragmentManager: SignInFragmentController

    protected lateinit var toolbarViewModel: ToolbarViewModel
    protected lateinit var screenViewModel: StateSource

    protected open var rootView: ViewGroup? = null
    protected open var contentContainer: ViewGroup? = null

    @Inject
    lateinit var pageTracking: AnalyticsTracker

    private val logTag = DefaultLogServiceTag.joinTags(
        "Fragment",
        this::class.java.simpleName
    )

    /**
     * Size of the content container, captured once per view creation; both stay 0 until the
     * container has been laid out, and only non-ConstraintLayout containers use them.
     */
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0

    /**
     * Built on first access, which needs an attached context, and then kept for the fragment's
     * whole life. It starts GONE, so attaching it hides nothing until showErrorState makes it
     * visible.
     */
    protected open val errorView: StatusView by lazy {
        StatusView(requireContext())
            .setListener(this)
            .apply {
                id = R.id.error_view
                visibility = View.GONE
            }
    }

    protected abstract val viewModel: V

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both lateinit fields are set here, so reading them before onAttach throws.
        toolbarViewModel =
            EntryPointAccessors.fromApplication(context.applicationContext, ToolbarViewModelProvider::class.java).provideToolbarViewModel()
        screenViewModel =
            EntryPointAccessors.fromApplication(context.applicationContext, UserAccountServiceProviderHolder::class.java).getUserAccountServiceProvider()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // createView must return a ViewGroup; a null or a plain View makes this cast throw.
        rootView = createView(inflater, container) as ViewGroup
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy errorView outlives this view, and a View with a parent can't be added to the
        // next container, so it is detached here.
        contentContainer?.removeView(errorView)
        contentContainer = null
        rootView = null
    }

    override fun onStop() {
        view?.hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitializeViews()
    }

    override fun onShown() {}

    override fun onHidden() {}

    protected open fun ensureErrorViewAttached() {
        // The id lookup stops a second copy being added on repeated errors; with no container
        // nothing is attached. Index childCount places it after every existing child.
        if (contentContainer?.findViewById<StatusView>(R.id.error_view) == null) {
            contentContainer?.addView(errorView, contentContainer?.childCount ?: 0)
            applyErrorViewSize()
        }
    }

    /**
     * Updates the error view to match the given error state.
     */
    protected open fun applyErrorState(errorState: PlaybackValidation) {
        when (errorState) {
            is PlaybackValidation.Valid -> {
                errorView.showError()
            }

            is PlaybackValidation.Pending -> {
                errorView.showUnavailable()
            }

            is PlaybackValidation.PlaybackValidationError -> {
                // The message resource is derived from the carried exception.
                errorView.showError(errorState.exception.resIdForThrowable())
            }

            is PlaybackValidation.Skipped -> {
                errorView.showRetry()
            }

            else -> {
                errorView.showError()
            }
        }
    }

    open fun showErrorState(errorState: PlaybackValidation) {
        // Attaching first sizes the view before its content and visibility change.
        ensureErrorViewAttached()

        applyErrorState(errorState)
        errorView.visibility = View.VISIBLE
    }

    open fun onInitializeViews() {
        // Stays null if the subclass layout has no baseMainContent; then the error view is never
        // attached.
        contentContainer =
            rootView?.findViewById(R.id.baseMainContent)
        contentContainer?.run {
            // A laid-out container with no pending layout has a final size now; otherwise the size
            // is read on the next layout pass. The listener removes itself, so later resizes are
            // not tracked.
            if (isLaidOut && !isLayoutRequested) {
                viewHeight = height
                viewWidth = width
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        viewHeight = view.height
                        viewWidth = view.width
                    }
                })
            }
        }

        // Collection is tied to the view lifecycle; a null state hides the overlay, which creates
        // errorView if it didn't exist yet.
        viewModel.errorState.collectLatestWhileStarted(viewLifecycleOwner) { errorState ->
            errorState?.let {
                showErrorState(it)
            } ?: run {
                errorView.visibility = View.GONE
            }
        }
        // Needs rootView to be set, since attachSignInFragment dereferences it with !!.
        attachSignInFragment()
    }

    private fun attachSignInFragment() {
        signInFragmentManager.initView(
            supportFragmentManager = parentFragmentManager,
            layoutInflater = layoutInflater,
            container = rootView!!,
        )
        // The view model navigates through the sign-in controller from here on.
        viewModel.navigator = signInFragmentManager
    }

    protected open fun applyTopViewStyle(topViewToMove: View) {
        setStatusBarColor2(ThemeR.color.status_bar)
    }

    protected open fun setStatusBarColor2(@ColorRes color: Int) {
        activity?.window?.run {
            // Resolves the colour resource to a colour int; nothing happens if there is no
            // activity or window.
            statusBarColor = ContextCompat.getColor(requireContext(), color)
        }
    }

    private fun applyErrorViewSize() {
        if (contentContainer is ConstraintLayout) {
            // ConstraintLayout children fill through match constraints; other parents get the
            // recorded pixel size, which is 0 by 0 if the error appears before the first layout.
            errorView.setMatchConstraints()
        } else {
            errorView.setLayoutSize(
                height = viewHeight,
                width = viewWidth
            )
        }
    }
}
