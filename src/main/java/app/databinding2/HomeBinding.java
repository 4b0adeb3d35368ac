/*
 * Declares the abstract binding for the home layout. It exposes the container, item list and
 * swipe-to-refresh views as final fields, plus an OttHomeViewModel variable whose setter a
 * generated subclass supplies. Callers get an instance through inflate, which inflates
 * AppResourceIds.home via ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.tou.android.home.viewmodels.OttHomeViewModel;

import app.resources3.AppResourceIds;

public abstract class HomeBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final RecyclerView itemsList;
    public final SwipeRefreshLayout refreshLayout;

    protected OttHomeViewModel viewModel;

    protected HomeBinding(Object bindingComponent, View root, int localFieldCount,
                          FrameLayout container, RecyclerView itemsList,
                          SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.itemsList = itemsList;
        this.refreshLayout = refreshLayout;
    }

    public static HomeBinding inflate(final LayoutInflater inflater,
                                      final ViewGroup root,
                                      final boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding inflate(final LayoutInflater inflater,
                                      final ViewGroup root,
                                      final boolean attachToRoot,
                                      final Object component) {
        // The cast holds only when the binding created for AppResourceIds.home extends
        // HomeBinding; otherwise a ClassCastException is thrown.
        return (HomeBinding) ViewDataBinding.inflateInternal(inflater,
                AppResourceIds.home, root, attachToRoot, component);
    }

    public abstract void setViewModel(OttHomeViewModel viewModel);
    /**
     * Returns whatever a subclass setter last stored in the field, or null if nothing has been
     * stored.
     */
    public OttHomeViewModel getViewModel() { return viewModel; }
}
