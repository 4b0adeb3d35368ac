/*
 * Shows a settings screen for subscription billing options, backed by three AppSettings preference
 * interactors through MapPreferenceDataStore. The two list preferences get their choices from
 * BillingViewModel labels once the XML hierarchy is inflated. Back presses and UP navigation
 * events both pop this screen and then open the easter egg fragment.
 */
package ott.android.feature.easteregg.subscription

import app.billing.BillingViewModel
import app.navigation5.NavigationService
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import localization.Strings.EASTER_EGG_SUBSCRIPTION_TITLE
import logging.Logger
import ott.android.component.shared.toolbar.models.ToolbarConfig
import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel
import ott.android.feature.easteregg.R
import preferencekeys.SubscriptionPreferenceKeys.BILLING_FLOW_KEY
import preferencekeys.SubscriptionPreferenceKeys.SKIP_BILLING_FLOW_KEY
import preferencekeys.SubscriptionPreferenceKeys.SKU_DETAIL_REQUEST_KEY
import settings2.AppSettings
import tv.tou.android.interactors.navigation.models.NavigationPageType
import ui.extensions.navigateSafely

@AndroidEntryPoint
class SubscriptionEasterEggFragment : HiltSubscriptionEasterEggFragment() {

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var toolbarViewModel: ToolbarViewModel

    @Inject
    lateinit var viewModel: BillingViewModel

    @Inject
    lateinit var appPreferences: AppSettings
    @Inject
    lateinit var logger: Logger

    /**
     * Resolves the string resource to its text and finds the preference with that key; returns
     * null if the inflated hierarchy has no such key.
     */
    private fun <T : Preference> getPreferenceById(@StringRes keyId: Int): T? =
        findPreference<T>(getString(keyId))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        configureToolbar()
        toolbarViewModel.onAttach()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Keys are the resolved key strings; a preference in the XML whose key is missing here
        // throws when the store reads or writes it.
        val preferences = mapOf(
            getString(BILLING_FLOW_KEY) to appPreferences.subscriptionBillingFlow,
            getString(SKIP_BILLING_FLOW_KEY) to appPreferences.subscriptionSkipBillingFlow,
            getString(SKU_DETAIL_REQUEST_KEY) to appPreferences.subscriptionSkuDetailRequest
        )
        // The data store is set before inflation so inflated preferences read their initial values
        // from it rather than from shared preferences.
        preferenceManager.preferenceDataStore = MapPreferenceDataStore(preferences)
        addPreferencesFromResource(R.xml.subscription_easter_egg)
        // Runs after inflation, since the list preferences must exist to be found.
        populateListPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        viewModel.onDetach()
        super.onDetach()
    }

    /**
     * Removes this screen from the back stack, then opens the easter egg fragment through
     * navigateSafely with the injected logger.
     */
    private fun navigateUp() {
        findNavController().popBackStack()
        findNavController().navigateSafely(
            R.id.easterEggFragment,
            loggerService = logger
        )
    }

    private fun observeNavigation() {
        navigationService.getModel().observe(viewLifecycleOwner) { model ->
            if (model.navigationPageType == NavigationPageType.UP) navigateUp()
        }
        // Tied to the view lifecycle, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateUp() }
    }

    private fun populateListPreferences() {
        // Map keys become the stored entry values and map values the shown labels; both arrays
        // come from the same map, so index i pairs a value with its label.
        val labels = viewModel.buildLabels()
        val labelEntries = labels.values.toTypedArray()
        val labelValues = labels.keys.toTypedArray()

        listOf(
            getPreferenceById<ListPreference>(SKU_DETAIL_REQUEST_KEY),
            getPreferenceById<ListPreference>(BILLING_FLOW_KEY)
        ).forEach { preference ->
            preference?.entries = labelEntries
            preference?.entryValues = labelValues
        }
    }

    private fun configureToolbar() {
        with(toolbarViewModel) {
            updateToolBarConfig(ToolbarConfig.BACK_BUTTON.value)
            updateTitle(EASTER_EGG_SUBSCRIPTION_TITLE)
        }
    }
}
