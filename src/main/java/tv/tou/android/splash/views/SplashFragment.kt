/*
 * Shows the splash screen and moves the app past it once start-up can go on. onViewCreated
 * subscribes to the navigation service, to the view model's errors and to its busy flag, then
 * checks Play Services. That check gates onResume, which hands completion to the view model only
 * when the device is Fire TV or the Play Services dialog is dismissable. When busy turns true, the
 * logo fades out and the deep link is handled when the fade ends. The binding and the navigation
 * observers live only between onCreateView and onDestroyView.
 */
package tv.tou.android.splash.views

import app.dialog.DialogHelper
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding2.LottieOverlayBinding
import com.syvetro.fx.core.models.LogLevel
import device.DeviceInfo
import dialog.DialogDismissHandler
import ui.extensions.navigateSafely
import logging.Logger
import app.navigation5.NavigationService
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType
import tv.tou.android.splash.viewmodels.SplashViewModel
import app.browser.orFalse
import app.ui.util.collectLatestWhileStarted as collectFlow

class SplashFragment : BaseSplashFragment() {

    companion object {
        /**
         * Duration in milliseconds that replaces the fade duration once the fade animation has
         * started.
         */
        private const val LOGO_DELAY = 2000L
        private const val FADE_DURATION = 600L

        private val TAG = SplashFragment::class.java.simpleName
    }

    override val viewModel: SplashViewModel by viewModels()
    private var _binding: LottieOverlayBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    lateinit var navigationService: NavigationService
    lateinit var googlePlayApiAvailabilityService: DialogDismissHandler
    lateinit var logger: Logger

    /**
     * Set only by checkPlayServices and never reset, so once true every later onResume triggers
     * completion again.
     */
    private var isReadyToNavigate: Boolean = false

    /**
     * Only DEEP_LINK_NOT_FOUND leads to a screen change; any other page type is only logged as a
     * warning.
     */
    private fun handleNavigation(navigationModel: NavigationModel) {
        when (navigationModel.navigationPageType) {
            NavigationPageType.DEEP_LINK_NOT_FOUND -> {
                findNavController().navigateSafely(
                    R.id.deepLinkNotFound,
                    loggerService = logger
                )
            }
            else -> logUnresolvedNavigation(navigationModel.navigationPageType)
        }
    }

    private fun logUnresolvedNavigation(navigationPageRequested: NavigationPageType) {
        logger.log(
            logLevel = LogLevel.WARN,
            tag = TAG,
            message = "Navigation request '${navigationPageRequested.name}' not resolved"
        )
    }

    private fun observeNavigation() {
        // Bound to the view lifecycle, so a recreated view registers a fresh observer and the old
        // one goes with the old view.
        navigationService.getModel().observe(
            viewLifecycleOwner
        ) { navigationModel ->
            handleNavigation(navigationModel = navigationModel)
        }
    }

    private fun stopObservingNavigation() {
        navigationService.getModel().removeObservers(
            viewLifecycleOwner
        )
    }

    private fun fadeOut(view: View) = view.animate()?.alpha(0f)?.setDuration(FADE_DURATION)

    private fun checkPlayServices() {
        // With no attached context the let gives null, which orFalse resolves, so the decision
        // then rests on isDismissable alone.
        if (context?.let { DeviceInfo.isFireTv(it) }.orFalse() || googlePlayApiAvailabilityService.isDismissable()) {
            isReadyToNavigate = true
        } else {
            // When Play Services cannot be dismissed, the flag stays false and closing the dialog
            // finishes the activity.
            googlePlayApiAvailabilityService.setOnDismissedListener {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.splash_fragment,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root // Return the root view of layout
    }

    override fun onDestroyView() {
        // Removes the navigation observers before the view lifecycle ends, so no navigation runs
        // against a view being torn down.
        stopObservingNavigation()

        super.onDestroyView()

        // Unbinds and drops the reference after super so the destroyed view hierarchy is not held.
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // onViewCreated runs checkPlayServices before the first onResume, so the flag is already
        // decided here.
        if (isReadyToNavigate) {
            viewModel.handleInitializationProcessCompletion()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNavigation()

        viewModel.errors
            .collectFlow(viewLifecycleOwner) { e ->
                logger.log(
                    logLevel = LogLevel.ERROR,
                    tag = TAG,
                    message = "Initialization of the application fail",
                    exception = e
                )

                // Each emitted error logs and opens its own exit dialog in the child fragment
                // manager.
                DialogHelper.showExitDialog(
                    context = requireContext(),
                    fm = childFragmentManager
                )
            }

        viewModel.busy
            .collectFlow(viewLifecycleOwner) { isBusy ->
                if (isBusy) {
                    // Update logo animation only when application is busy
                    fadeOut(binding.animationView)
                        ?.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                super.onAnimationStart(animation)

                                // fadeOut sets 600 ms; once the animation starts, this listener
                                // sets its duration to 2000 ms.
                                animation.duration = LOGO_DELAY
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Runs when the fade ends, so the deep link is handled only after
                                // a busy emission has started the fade.
                                viewModel.handleDeepLink()
                            }
                        })
                }
            }

        checkPlayServices()
    }
}
