/*
 * A FrameLayout that inflates the page header layout into itself once and rebinds it to a new
 * PageHeaderUiState on each bind call.
 */
package app.hubpage.lineup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.databinding2.BaseLayoutBinding
import app.pageheader.PageHeaderUiState

@SuppressLint("ViewConstructor")
class HubHeaderView(context: Context) : FrameLayout(context) {
    var binding: BaseLayoutBinding

    init {
        binding = BaseLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(header: PageHeaderUiState) {
        // The lifecycle owner is looked up from the view tree when bind runs, so the result
        // depends on where the view is attached at that moment.
        binding.setLifecycleOwner(findViewTreeLifecycleOwner())
        binding.setViewModel(header)

        // Stretch the header to the full screen width.
        val view = binding.root
        var layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.width = this.resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams
    }
}
