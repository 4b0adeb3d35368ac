package com.syvetro.fx.mvvm.models

import androidx.annotation.LayoutRes

/**
 * Data class to be used when building the data model for multiple layout type viewpager adapters
 */
open class ViewPagerAdapterModel<T>(private val item: T,
                                    private val title: String?,
                                    @LayoutRes private val layoutId: Int,
                                    private val viewModelVariableName: Int)
