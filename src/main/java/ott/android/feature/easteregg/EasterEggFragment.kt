/*
 * Shows a single button as the main fragment of a leanback browse screen. Clicking it emits a
 * navigation event that opens EasterEggFragmentActivityTv. The adapter that the browse screen asks
 * for is created on first request and then reused.
 */
package ott.android.feature.easteregg

import androidx.leanback.app.BrowseSupportFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import easteregg.databinding.ActionButtonBinding
import javax.inject.Inject
import app.navigation4.NavigationEmitter
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Fragment with a button that opens the Easter Egg activity.
 */
@AndroidEntryPoint
class EasterEggFragment : HiltEasterEggFragment(), BrowseSupportFragment.MainFragmentAdapterProvider {

  /**
   * Hilt sets this field when the fragment attaches, so it is ready before the click listener
   * built in onCreateView can run.
   */
  @Inject
  lateinit var navigationEmitter: NavigationEmitter

  private var rowPresenter: BrowseSupportFragment.MainFragmentAdapter<*>? = null

  override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> {
    // Only the first call creates the adapter, so every later call hands the browse fragment the
    // same instance.
    if (rowPresenter == null) rowPresenter = BrowseSupportFragment.MainFragmentAdapter(this)
    return rowPresenter!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val start = ActionButtonBinding.inflate(inflater)
    start.button.setOnClickListener {
      // The event carries an empty Bundle, so the activity starts with no extras.
      navigationEmitter.emit(
        NavigationEvent.ActivityNavigationEvent(
          EasterEggFragmentActivityTv::class.java,
          Bundle()
        )
      )
    }
    return start.root
  }

  companion object
}
