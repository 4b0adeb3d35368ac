/*
 * Provides a base for view models that forwards lifecycle calls to registered children. Subclasses
 * register children through addChildViewModel. Each of onAttach, onDetach, onCreate, onDestroy and
 * handleBack fans out to every child in registration order, and onDestroy then empties the list.
 */
package com.syvetro.fx.mvvm.viewmodels

import android.os.Bundle
import androidx.databinding.BaseObservable
import com.syvetro.fx.core.models.DefaultLogServiceTag

abstract class ViewModelBase : BaseObservable() {

    private val childViewModels: MutableList<ViewModelBase> = ArrayList()
    protected val tag = DefaultLogServiceTag.joinTags("ViewModel", this::class.java.simpleName)

    protected fun <T: ViewModelBase> addChildViewModel(viewModel: T) : T {
        childViewModels.add(viewModel)
        return viewModel
    }

    /**
     * Returns true if any child ViewModel handled the back action. Every child is asked.
     */
    open fun handleBack() : Boolean {
        var handled = false
        childViewModels.forEach {
            // Calling handleBack before the || keeps asking every child even after one has handled
            // it.
            handled = it.handleBack() || handled
        }
        return handled
    }

    open fun onAttach() {
        childViewModels.forEach {
            it.onAttach()
        }
    }

    open fun onDetach() {
        childViewModels.forEach {
            it.onDetach()
        }
    }

    open fun onCreate(args: Bundle) {
        childViewModels.forEach { viewModelBase ->
            viewModelBase.onCreate(args)
        }
    }

    open fun onDestroy() {
        childViewModels.forEach {
            it.onDestroy()
        }
        childViewModels.clear()
    }
}
