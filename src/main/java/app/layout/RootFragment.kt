/*
 * Fragment whose whole view is the root of the inflated EasterEggPremiumTagsBinding layout.
 */
package app.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.carousel.ui.BaseFragment
import easteregg.databinding.EasterEggPremiumTagsBinding

public class RootFragment : BaseFragment() {

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		return EasterEggPremiumTagsBinding.inflate(layoutInflater, container, false).root
	}
}
