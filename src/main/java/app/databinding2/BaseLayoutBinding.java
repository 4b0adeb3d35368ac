/*
 * Abstract binding for the base_layout resource that exposes a PageHeaderUiState variable, which
 * concrete subclasses apply through setViewModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal. The three-argument form supplies DataBindingUtil's default
 * component, and the result is cast, so the inflated layout must produce a BaseLayoutBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pageheader.PageHeaderUiState;
import app.resources3.AppResourceIds;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    protected PageHeaderUiState viewModel;

    public abstract void setViewModel(PageHeaderUiState pageHeaderUiState);
    public PageHeaderUiState getViewModel() { return viewModel; }

    protected BaseLayoutBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }

    @Deprecated
    public static BaseLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (BaseLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.base_layout, viewGroup, attachToParent, component);
    }

    public static BaseLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
