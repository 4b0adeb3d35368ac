/*
 * Runs a hub page that fills a list with lineups from its view model and restyles the app bar as
 * the list scrolls. While the view lifecycle is started it collects two streams: `state`, which
 * sets the header background and the section title, and `getLineups()`, whose rows go to the
 * adapter. Pull-to-refresh, `refresh()` and a resume with `needsRefresh` set all lead to
 * `refreshHub`, which sends the title taken from the navigation args. The binding exists only from
 * `onCreateView` to `onDestroyView`, while cast registration lasts from `onCreate` to `onDestroy`.
 */
package ott.android.feature.hubpage

import app.lineup.mapping.emptyToNull
import app.content.model.ContentItem
import app.databinding2.HubPageBinding
import base.BaseOttFragment
import app.hubpage.lineup.HubFragmentArgs
import app.hubpage.lineup.HubPageAdapter
import app.ui.converters.VisibilityUtils
import app.ui3.ToolbarViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import android.graphics.Color
import app.ui.util.attachDefaultListener
import app.ui.util.collectLatestWhileStarted
import accessibility.applyAccessibilityTitle
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cast.CastController
import device.DeviceUtils.currentDeviceConfig
import javax.inject.Inject
import lineup.adapter.LineupAdapter
import state.ActionState
import carousel.CarouselAdapter

class HubFragment : BaseOttFragment() {

    /**
     * Set during onAttach by the injector, so it is ready before onCreate registers for cast
     * device changes.
     */
    @Inject
    lateinit var castRouterUiDelegate: CastController
    override val viewModel: HubViewModel by viewModels()
    private val args: HubFragmentArgs by navArgs()
    private var binding: HubPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; getRecyclerView reads the
     * nullable binding instead and returns null in that window.
     */
    private val hubBinding get() = binding!!
    /**
     * Stays null until the first Success state, so until then the header shows no title even when
     * scrolled.
     */
    private var currentTitle: String? = null

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /** The app's toolbar, which shows the hub's title. */
    private val toolbarTitleUpdater by lazy {
        EntryPointAccessors.fromApplication(requireContext().applicationContext, ToolbarViewModelProvider::class.java)
            .provideToolbarViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as HubFragmentInjector).injectHubFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterListener in onDestroy, which spans the fragment's whole life
        // rather than its view's.
        castRouterUiDelegate.registerToCastDeviceStateChanges()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HubPageBinding.inflate(layoutInflater, container, false).apply {
            viewModel = this@HubFragment.viewModel
            // Ties the binding's observers to the view lifecycle, so they stop when the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            setClickListener { onBackPressed() }
        }
        castRouterUiDelegate.attachMediaRouteButton(hubBinding.statusBinding.castButton)
        val showAppBar = args.showAppBar
        hubBinding.appBar.visibility = VisibilityUtils.visibilityIfGone(!showAppBar)
        // With no app bar, the content is laid out under the status bar.
        if (!showAppBar) {
            setupTransparentStatusBar(hubBinding.coordinatorLayout)
        }
        return hubBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupRefresh()
        collectState()
        collectLineups()
        setupAccessibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener and bindings are released before binding is nulled, because hubBinding
        // cannot be read once it is null.
        hubBinding.swipeRefresh.setOnRefreshListener(null)
        hubBinding.unbind()
        binding = null
    }

    private fun setupRecycler() = hubBinding.recyclerView.apply {
        adapter = HubPageAdapter(
            currentDeviceConfig(requireActivity()),
            lineupNavigator(),
            CarouselAdapter(childFragmentManager, lifecycle, null),
            feedbackHandler(),
            args.showAppBar
        )
        // The default listener is attached before the header scroll listener.
        attachDefaultListener()
        addHeaderScrollListener()
    }

    private fun setupRefresh() = hubBinding.swipeRefresh.setOnRefreshListener {
        // Current rows are handed back through updateLineups first; only then is the view model
        // asked to reload.
        updateLineups(currentLineups())
        refreshHub()
    }

    private fun collectState() {
        viewModel.state.collectLatestWhileStarted(viewLifecycleOwner) {
            when (it) {
                is ActionState.Success -> {
                    val section = it.data
                    // A section without a background image keeps whatever image was already shown.
                    section.backgroundImage?.let { hubBinding.backgroundHeader.imageUrl = it.url }
                    currentTitle = section.title
                }
                else -> Unit
            }
        }
    }

    private fun collectLineups() {
        viewModel.getLineups().collectLatestWhileStarted(viewLifecycleOwner) { lineups ->
            if (lineups.isEmpty()) return@collectLatestWhileStarted
            (hubBinding.recyclerView.adapter as? LineupAdapter)?.submitLineup(
                lineups,
                viewModel.userTier,
                viewModel.adParameters
            )
            showLineups(lineups)
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is pushed on each resume, so returning to this page restores it in the shared
        // toolbar.
        toolbarTitleUpdater.updateTitle(headerTitle())
        if (viewModel.needsRefresh) {
            refreshHub()
        }
    }


    override fun onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration in onCreate.
        castRouterUiDelegate.unregisterListener()
        super.onDestroy()
    }

  
    override fun refresh() {
        super.refresh()
        refreshHub()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, the activity's dispatcher performs the actual back navigation.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun refreshHub() {
        viewModel.refreshHub(requestedHubTitle = headerTitle())
    }

    /**
     * Uses args.name when emptyToNull leaves it non-null; otherwise it uses the string from
     * nameResId.
     */
    private fun headerTitle() =
        args.name?.emptyToNull() ?: getString(args.nameResId)

    private fun currentLineups(): List<ContentItem> =
        viewModel.getLineups().value

    private fun setupAccessibility() {
        // TalkBack reads the cast button after the title when the title has text, otherwise after
        // the toolbar, and in both cases before the list.
        ViewCompat.setAccessibilityDelegate(hubBinding.statusBinding.castButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                val text = hubBinding.statusBinding.title.text
                if (text.isNullOrEmpty()) {
                    info.setTraversalAfter(hubBinding.statusBinding.toolbar)
                } else {
                    info.setTraversalAfter(hubBinding.statusBinding.title)
                }
                info.setTraversalBefore(hubBinding.recyclerView)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }

    private fun RecyclerView.addHeaderScrollListener() = addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The header is updated only when a scroll settles, not on every scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                recyclerView.updateHeader()
        }
    })

    // Once the list is scrolled away from its first item, the app bar gets a solid
    // background and shows the section title.
    private fun RecyclerView.updateHeader() {
        // For example, first visible position 3 gives a solid background and currentTitle, while
        // position 0 gives a transparent background and no title. An empty list reports -1, which
        // also counts as scrolled. A layout manager that is not linear counts as not scrolled.
        val isScrolled = (layoutManager as? LinearLayoutManager)?.let { it.findFirstVisibleItemPosition() != 0 } ?: false
        val title = if (isScrolled) currentTitle else null
        val backgroundColor = if (isScrolled) R.color.m5d else R.color.transparent
        hubBinding.appBar.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
        hubBinding.statusBinding.title.apply {
            text = title
            // Keeps the accessibility title matching the visible text, including null at the top
            // of the list.
            applyAccessibilityTitle(title)
        }
    }

    /** Without its app bar the hub draws under a transparent status bar. */
    private fun setupTransparentStatusBar(root: View) {
        // The colour is set on the activity's window, so it applies to the whole activity, not
        // just this view.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        root.fitsSystemWindows = false
    }
}
