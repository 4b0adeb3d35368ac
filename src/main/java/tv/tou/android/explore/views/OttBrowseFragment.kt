/*
 * Hosts the browse screen's data-bound layout and asks its ViewModel for the browse menu. The
 * binding exists only between onCreateView and onDestroyView, and it receives the ViewModel and
 * the view lifecycle owner. Content is fetched when the view is created and the menu is not ready,
 * and again on every refresh.
 */
package tv.tou.android.explore.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.BrowseBinding
import base.BaseViewModelFragment
import recyclerview.GridSpacingItemDecoration
import resources.DimenResources
import tv.tou.android.explore.viewmodels.OttBrowseViewModel

class OttBrowseFragment : BaseViewModelFragment() {

	private var binding: BrowseBinding? = null
	// Lazy delegate for the ViewModel
	override val viewModel: OttBrowseViewModel by viewModels()

	private fun requestContent() {
		viewModel.fetchBrowseMenu()
	}

	/**
	 * The `!!` throws if this is called before onCreateView assigns the binding or after
	 * onDestroyView clears it.
	 */
	private fun getBinding(): BrowseBinding = this.binding!!

	override fun refresh() {
		super.refresh()
		requestContent()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?
	): View {
		this.binding = BrowseBinding.inflate(layoutInflater, container, false).apply {
			// One decoration instance is shared by all three lists, so they all get the same
			// spacing.
			val gridSpacingItemDecoration = GridSpacingItemDecoration(spacingResId = DimenResources.gridSpacing)
			rowList.addItemDecoration(gridSpacingItemDecoration)
			filterList.addItemDecoration(gridSpacingItemDecoration)
			shelfList.addItemDecoration(gridSpacingItemDecoration)
			viewModel = this@OttBrowseFragment.viewModel
			// Using the view lifecycle owner ties the binding's observation to the view, not to
			// the fragment, which can outlive it.
			lifecycleOwner = this@OttBrowseFragment.viewLifecycleOwner
		}

		return getBinding().root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		getBinding().unbind()
		// Clearing the field after unbind means any later getBinding call fails fast instead of
		// touching a dead view.
		binding = null
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The ViewModel outlives a recreated view, so this check skips a second fetch when it
		// already holds the menu.
		if (viewModel.isMenuNotReady) {
			requestContent()
		}
	}

}
