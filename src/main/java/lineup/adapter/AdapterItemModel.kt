/*
 * Typed adapter model pairing an item with its layout resource; the binding variable defaults to
 * BR.viewModel.
 */
package lineup.adapter

import androidx.annotation.LayoutRes
import binding.BR
import com.syvetro.fx.mvvm.models.RecyclerViewAdapterModel

class AdapterItemModel<out T>(
    item: T,
    @LayoutRes
    layoutId: Int,
    viewModelVariableName: Int = BR.viewModel
) : RecyclerViewAdapterModel<T>(
    item,
    layoutId,
    viewModelVariableName
)
