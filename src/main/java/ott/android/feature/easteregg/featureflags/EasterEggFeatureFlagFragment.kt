/*
 * Shows the feature-flag screen as a Compose view driven by the injected FeatureFlagsViewModel.
 * When DeviceInfo.isAndroid is false, onAttach sets up the toolbar and onViewCreated wires
 * navigation. Both the navigation service's UP event and the system back press pop this screen and
 * open the easter-egg destination. Navigation wiring waits until the view exists because it is
 * scoped to viewLifecycleOwner.
 */
package ott.android.feature.easteregg.featureflags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfo
import resources.Strings
import app.navigation5.NavigationService
import logging.Logger
import ott.android.component.shared.toolbar.models.ToolbarConfig
import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel
import ott.android.feature.easteregg.EasterEggDestinations
import tv.tou.android.interactors.navigation.models.NavigationPageType
import ui.extensions.navigateSafely
import javax.inject.Inject

@AndroidEntryPoint
class EasterEggFeatureFlagFragment : HiltEasterEggFeatureFlagFragment() {
    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var toolbarViewModel: ToolbarViewModel

    @Inject
    lateinit var easterEggFeatureFlagViewModel: FeatureFlagsViewModel

    /**
     * Pops this fragment first, then navigates to the easter-egg destination, with failures
     * reported through the logger.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
        findNavController().navigateSafely(
            EasterEggDestinations.easterEgg,
            loggerService = logger
        )
    }

    private fun observeNavigation() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; other
        // page types are ignored.
        navigationService.getModel().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it.navigationPageType == NavigationPageType.UP) {
                navigateBack()
            }
        })
        // Takes over back presses while the view is alive, replacing the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }


    private fun configureToolbar() {
        toolbarViewModel.updateToolBarConfig(ToolbarConfig.BACK_BUTTON.value)
        toolbarViewModel.updateTitle(Strings.FEATURE_FLAGS_TITLE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!DeviceInfo.isAndroid) {
            // Sets the config and title before onAttach is called on the toolbar view model.
            configureToolbar()
            toolbarViewModel.onAttach()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        val composeView = ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FeatureFlagScreen(easterEggFeatureFlagViewModel)
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run here, since viewLifecycleOwner is unavailable before the view is created.
        if (!DeviceInfo.isAndroid) {
            observeNavigation()
        }
    }
}
