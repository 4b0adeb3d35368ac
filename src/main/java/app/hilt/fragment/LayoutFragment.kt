/*
 * Fragment that inflates the EasterEggLinearBinding layout and returns its root view, keeping no
 * reference to the binding afterwards.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import easteregg.databinding.EasterEggLinearBinding

class LayoutFragment : HiltFragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = EasterEggLinearBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
