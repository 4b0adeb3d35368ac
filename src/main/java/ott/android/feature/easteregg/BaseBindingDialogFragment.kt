/*
 * A full-screen dialog fragment base that inflates a data-binding layout, binds the subclass's
 * view model to it, and forwards fragment lifecycle callbacks to that view model. The view model
 * gets onCreate once the view exists, onAttach on start, onDetach on stop and onDestroy on
 * destroy. viewModel must be assigned before onCreateView runs, because the binding reads it
 * there.
 */
package ott.android.feature.easteregg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase

abstract class BaseBindingDialogFragment<T : ViewModelBase> : AppCompatDialogFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val viewModelVariableId: Int

    open val themeResId: Int = android.R.style.Theme_NoTitleBar_Fullscreen

    protected lateinit var binding: ViewDataBinding
    lateinit var viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, themeResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        binding.setVariable(viewModelVariableId, viewModel)
        return binding.root
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onAttach()
    }

    override fun onStop() {
        viewModel.onDetach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty bundle, so the view model never receives null arguments.
        viewModel.onCreate(arguments ?: Bundle.EMPTY)
    }

}
