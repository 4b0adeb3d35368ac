package ott.android.feature.easteregg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.f_2
import dagger.hilt.android.AndroidEntryPoint
import easteregg.databinding.ActionButtonBinding
import javax.inject.Inject
import app.navigation4.NavigationEmitter
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Fragment with a button that opens the Easter Egg activity.
 */
@AndroidEntryPoint
class EasterEggFragment : HiltEasterEggFragment(), f_2.t_2 {

  @Inject
  lateinit var navigationEmitter: NavigationEmitter

  private var rowPresenter: f_2.s_2<*>? = null

  /**
   * Created on first call; later calls return the same instance.
   */
  override fun j(): f_2.s_2<*> {
    if (rowPresenter == null) rowPresenter = f_2.s_2(this)
    return rowPresenter!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val start = ActionButtonBinding.inflate(inflater)
    start.startButton.setOnClickListener {
      // The bundle is empty, so the activity opens with no extras.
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
