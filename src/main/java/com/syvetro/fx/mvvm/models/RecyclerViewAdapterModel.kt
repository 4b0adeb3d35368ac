package com.syvetro.fx.mvvm.models

import androidx.annotation.LayoutRes

/**
 * Data class to be used when building the data model for multiple layout type recycler view adapters:
 * the item is bound to the layout's variable viewModelVariableName.
 */
open class RecyclerViewAdapterModel<out T>(val item: T,
                                           @LayoutRes val layoutId: Int,
                                           val viewModelVariableName: Int)
