/*
 * Shows the settings list screen and closes it on a back click or a logout. The binding is created
 * in onCreateView, which then attaches the observers and the click listener; the binding is
 * released in onDestroyView. The list is requested again on every resume, and each non-null list
 * the view model emits replaces the adapter. Closing goes through handleBackNavigation, which
 * dismisses the screen when it sits inside OttAccountFragment and otherwise passes the back press
 * to the activity.
 */
package tv.tou.android.settings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import appresources.Styles
import app.databinding2.SettingsListBinding
import settings.SettingsAdapter
import settings.model.SettingsModel
import tv.tou.android.authentication.views.OttAccountFragment
import tv.tou.android.settings.viewmodels.OttSettingsViewModel
import app.ui.util.collectLatestWhileStarted

internal class OttSettingsFragment : OttSettingsFragmentBase() {

    companion object

    val viewModel: OttSettingsViewModel by viewModels()

    private var _binding: SettingsListBinding? = null

    /**
     * Throws from onDestroyView until the next onCreateView, because _binding is null in that
     * window.
     */
    val binding: SettingsListBinding
        get() = _binding!!

    private fun setObservers() {
        // Any emission closes the settings screen
        viewModel
            .logoutEventsFlow
            .collectLatestWhileStarted(viewLifecycleOwner) {
                handleBackNavigation()
            }

        // A null emission is skipped, so the adapter already shown stays in place.
        viewModel
            .settingsList
            .collectLatestWhileStarted(viewLifecycleOwner) { settings ->
                if (settings != null) {
                    showSettings(settingsList = settings)
                }
            }
    }

    private fun setClickListeners() {
        val onClick = View.OnClickListener {
            handleBackNavigation()
        }

        binding.setClickListener(onClick)
    }

    /**
     * Either dismisses the screen or asks the activity's back dispatcher to handle a back press,
     * chosen by the kind of parent fragment.
     */
    private fun handleBackNavigation() {
        if (parentFragment is OttAccountFragment) {
            dismiss()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * A new adapter is built for each list, so the whole list is redrawn and not diffed.
     */
    private fun showSettings(settingsList: List<SettingsModel>) {
        binding.settingsList.setAdapter(
            SettingsAdapter(
                settingsList = settingsList,
            )
        )
    }

    override fun getTheme(): Int {
        return Styles.Theme_Arrow_FragmentDialogStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsListBinding.inflate(layoutInflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        // These must run after _binding is assigned, because both read binding. Collection is
        // scoped to viewLifecycleOwner, so it ends with the view.
        setObservers()
        setClickListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and nulling the field stop the destroyed view from being held after this
        // point.
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again when the user returns to this screen.
        viewModel.getListOfSettings()
    }
}
