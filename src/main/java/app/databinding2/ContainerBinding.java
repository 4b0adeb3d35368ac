/*
 * Abstract data-binding holder for the LayoutIds.container layout, exposing its ConstraintLayout
 * root. It carries a PageHeaderUiState view model and a UrlCallback listener as variables. The
 * inflate overloads delegate to ViewDataBinding.inflateInternal, and the shorter one supplies the
 * default DataBindingComponent. The getters return protected fields that stay null until a
 * concrete binding's setter assigns them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pageheader.PageHeaderUiState;
import resources.LayoutIds;
import app.sponsor.UrlCallback;

public abstract class ContainerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected UrlCallback listener;

    protected PageHeaderUiState viewModel;

    protected ContainerBinding(Object obj, View view, int i, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
    }

    /**
     * z is the attach-to-parent flag for viewGroup, passed through unchanged.
     */
    public static ContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.container, viewGroup, z, obj);
    }

    public abstract void setViewModel(PageHeaderUiState pageHeaderUiState);
    public PageHeaderUiState getViewModel() { return viewModel; }

    public abstract void setListener(UrlCallback urlCallback);
    public UrlCallback getListener() { return listener; }
}
