/*
 * Fragment that inflates the SystemDesignRootBinding layout without attaching it to the container
 * and returns its root. No reference to the binding is kept after onCreateView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.carousel.ui.BaseFragment
import easteregg.databinding.SystemDesignRootBinding

class LayoutFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        val binding = SystemDesignRootBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
