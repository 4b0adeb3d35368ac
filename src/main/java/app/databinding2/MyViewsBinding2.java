/*
 * Abstract binding base for a my-views screen with two included image-text bindings, a
 * VerticalGridView and a plain View, tied to an OttMyViewsViewModel. Subclasses implement
 * setViewModel and keep the model in the protected field that getViewModel returns. The static
 * inflate methods build the binding from the my-views layout resource through inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.VerticalGridView;

import app.resources3.AppResourceIds;
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel;

public abstract class MyViewsBinding2 extends ViewDataBinding {
    
    protected OttMyViewsViewModel viewModel;
    
    public final ImageTextBinding2 emptyStateLayout;
    public final View emptyView;
    public final ImageTextBinding3 contentLayout;
    public final VerticalGridView gridView;
    public abstract void setViewModel(OttMyViewsViewModel viewModel);
    public OttMyViewsViewModel getViewModel() { return viewModel; }
    /**
     * Arguments come in the order emptyStateLayout, contentLayout, gridView, emptyView, which
     * differs from the field order, and subclasses must pass them in this order.
     */
    protected MyViewsBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageTextBinding2 emptyStateLayout
        , ImageTextBinding3 contentLayout
        , VerticalGridView gridView
        , View emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateLayout = emptyStateLayout;
        this.contentLayout = contentLayout;
        this.gridView = gridView;
        this.emptyView = emptyView;
    }
    
    public static MyViewsBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyViewsBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object bindingComponent) {
        // root is the parent ViewGroup, and attachToRoot says whether the inflated view is added
        // to it, as with LayoutInflater.
        return inflateInternal(inflater, 
            AppResourceIds.myViewsLayout,
            root, attachToRoot, 
            bindingComponent);
    }
}
