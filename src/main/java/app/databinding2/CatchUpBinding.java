/*
 * Abstract data-binding base for a layout that holds a FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout, with an OttCatchUpViewModel as its only variable. Subclasses implement
 * setViewModel and store the model in the protected field that getViewModel reads. The static
 * inflate methods build an instance from the catch-up layout resource through inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.AppResourceIds;
import tv.tou.android.catchup.viewmodels.OttCatchUpViewModel;

public abstract class CatchUpBinding extends ViewDataBinding {
    
    /**
     * Only subclass setViewModel implementations write this field; getViewModel returns it as is,
     * so it is null until one is set.
     */
    protected OttCatchUpViewModel viewModel;
    
    public final FrameLayout root;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public abstract void setViewModel(OttCatchUpViewModel viewModel);
    public OttCatchUpViewModel getViewModel() { return viewModel; }
    protected CatchUpBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout rootLayout
        , RecyclerView list
        , SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // The field named root receives the rootLayout argument, not the root View passed to the
        // superclass.
        this.root = rootLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
    
    public static CatchUpBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component. The deprecated overload takes it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CatchUpBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot, Object bindingComponent) {
        // root is the parent ViewGroup, and attachToRoot decides whether the inflated view is
        // added to it, as with LayoutInflater.
        return inflateInternal(inflater, 
            AppResourceIds.catchUpLayout,
            root, attachToRoot, 
            bindingComponent);
    }
}
