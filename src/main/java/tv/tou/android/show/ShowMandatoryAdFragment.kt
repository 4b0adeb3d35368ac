/*
 * Ad fragment whose view is an ImageTextBinding5 layout, inflated without attaching to the
 * container; the base onCreateView still runs first, but its returned view is discarded.
 */
package tv.tou.android.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ImageTextBinding5

class ShowMandatoryAdFragment : BaseAdFragment() {
  private lateinit var binding: ImageTextBinding5

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = ImageTextBinding5.inflate(layoutInflater, container, false)

    return binding.root
  }
}
