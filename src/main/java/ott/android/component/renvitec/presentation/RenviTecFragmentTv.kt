/*
 * Hosts a Compose TV screen whose state and input handling come from RenviTecViewModel, and turns
 * the view model's one-shot events into back presses or URI navigation. The view model is scoped
 * to this fragment's own ViewModelStore. When the view is created, the fragment records that the
 * wall was seen and starts collecting events only while the view lifecycle is at least STARTED.
 * The Compose content is disposed when the view tree's lifecycle is destroyed.
 */
package ott.android.component.renvitec.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import device.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.UriNavigationUseCase

class RenviTecFragmentTv : HiltRenviTecFragment() {

    @Inject
    lateinit var uriNavService: UriNavigationUseCase

    private val owner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The store, creation extras and factory all come from this fragment through owner, so the
     * view model lives as long as the fragment, not the activity.
     */
    private val viewModel: RenviTecViewModel by createViewModelLazy(
        RenviTecViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the screen on each new uiState value, while user
                // actions go straight to processUiAction, which answers with an event rather than
                // a new state.
                val sceneState by viewModel.uiState.collectAsState()
                RenviTecTvScreen(
                    uiState = sceneState,
                    onAction = viewModel::processUiAction
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.markRenviTecSeen()
        // Collection uses viewLifecycleOwner, so it can only start here, after the view exists.
        collectUiEffects()
    }

    private fun collectUiEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a still-running handler when a newer event arrives.
                viewModel.uiEffects.collectLatest { uiEffect -> onUiEffect(uiEffect) }
            }
        }
    }

    // Closes the wall, via the back dispatcher or before navigating onwards.
    private fun onUiEffect(uiEffect: RenviTecEvent) {
        when (uiEffect) {

            RenviTecEvent.Clicked -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            RenviTecEvent.Closed -> {
                // The wall closes over the page it opens.
                parentFragmentManager.popBackStack()
                // The flag is read when each event is handled, and the Boolean passed here is
                // false, while the Failed branch passes true for the same Gem target.
                val isGemApp = DeviceInfo.instance.isGemApp
                if (isGemApp) {
                    uriNavService.navigateToGemRenviTec(false)
                } else {
                    uriNavService.navigateToRenviTec()
                }
            }

            // Unlike Closed, this branch navigates without popping the back stack first.
            RenviTecEvent.Failed -> {
                val isGemApp = DeviceInfo.instance.isGemApp
                if (isGemApp) {
                    uriNavService.navigateToGemRenviTec(true)
                } else {
                    uriNavService.navigateToAlternateRenviTec()
                }
            }

            RenviTecEvent.Shown -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
