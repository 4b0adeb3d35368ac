/*
 * Shows a full-screen, title-less dialog with a tab row over a ViewPager2 that pages through
 * twelve demo screens. onCreateView inflates the data-bound layout, gives it
 * EasterEggSystemDesignViewModel, and dismisses the dialog whenever that view model's events
 * fires. DialogPagerAdapter builds each page's fragment by position, and TabLayoutMediator labels
 * the matching tab through setTabTitle, so the two position tables must stay in the same order and
 * length.
 */
package ott.android.feature.easteregg.systemdesign.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import easteregg.EasterEggSystemDesignButtonsFragment
import easteregg.databinding.SystemDesignFragmentBinding
import app.easteregg3.EasterEggSystemDesignFragment
import app.easteregg4.EasterEggCardView
import app.hilt.fragment.LayoutFragment
import app.demo.lineup.LineupDemoFragment
import app.demo.lineup.LineupPreviewFragment
import app.layout.RootFragment
import app.ui.LayoutFragment as PageLayoutFragment
import dialogs.DialogsFragment
import feature.easteregg.di.EasterEggSystemDesignAlertsFragment
import ott.android.feature.easteregg.systemdesign.EasterEggSystemDesignViewModel
import textinputs.TextInputsFragment
import labels.Strings
import easteregg2.EasterEggSystemDesignBadgesFragment

@AndroidEntryPoint
class EasterEggSystemDesignDialogFragment : HiltEasterEggSystemDesignDialogFragment() {

    private val viewModel: EasterEggSystemDesignViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the no-title style and fullscreen
        // theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SystemDesignFragmentBinding.inflate(layoutInflater, container, false)

        binding.viewModel = viewModel
        // Binding expressions follow view-model LiveData only while a lifecycle owner is set, and
        // the view lifecycle stops those updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Tied to viewLifecycleOwner so the observer is removed along with the view. Any emitEvent
        // call closes the dialog.
        viewModel.events.observe(viewLifecycleOwner) { dismiss() }

        binding.viewPager.adapter = createPagerAdapter()
        // attach() creates the tabs from the adapter's item count and keeps the selected tab and
        // the current page in sync.
        createTabMediator(binding.tabLayout, binding.viewPager).attach()

        return binding.root
    }

    private fun createPagerAdapter(): FragmentStateAdapter {
        // Uses childFragmentManager and this fragment's lifecycle, so the page fragments belong to
        // the dialog rather than to the activity.
        return DialogPagerAdapter(childFragmentManager, lifecycle)
    }

    private fun createTabMediator(tabLayout: TabLayout, viewPager: ViewPager2): TabLayoutMediator {
        return TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabTitle(tab, position)
        }
    }

    /**
     * Follows the same position order as createFragment. For example, position 9 gets alertsTitle
     * and shows EasterEggSystemDesignAlertsFragment, and any position outside 0..11 throws.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.setText(Strings.buttonsTitle)
            1 -> tab.setText(Strings.layoutTitle)
            2 -> tab.setText(Strings.cardsTitle)
            3 -> tab.setText(Strings.pageLayoutTitle)
            4 -> tab.setText(Strings.rootTitle)
            5 -> tab.setText(Strings.lineupTitle)
            6 -> tab.setText(Strings.dialogsTitle)
            7 -> tab.setText(Strings.badgesTitle)
            8 -> tab.setText(Strings.lineupDemoTitle)
            9 -> tab.setText(Strings.alertsTitle)
            10 -> tab.setText(Strings.textInputsTitle)
            11 -> tab.setText(Strings.systemDesignTitle)
            else -> throw IllegalArgumentException("Unknown tab position: $position")
        }
    }

    private class DialogPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(manager, lifecycle) {
        override fun getItemCount(): Int {
            // Must equal the number of branches in createFragment and setTabTitle, because any
            // position at or above 12 reaches their else branch and throws.
            return 12
        }

        /**
         * Returns a new instance on each call, because FragmentStateAdapter may recreate pages it
         * has dropped.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> EasterEggSystemDesignButtonsFragment()
                1 -> LayoutFragment()
                2 -> EasterEggCardView()
                3 -> PageLayoutFragment()
                4 -> RootFragment()
                5 -> LineupPreviewFragment()
                6 -> DialogsFragment()
                7 -> EasterEggSystemDesignBadgesFragment()
                8 -> LineupDemoFragment()
                9 -> EasterEggSystemDesignAlertsFragment()
                10 -> TextInputsFragment()
                11 -> EasterEggSystemDesignFragment()
                else -> throw IllegalArgumentException("Unknown tab position: $position")
            }
        }
    }

    companion object
}
