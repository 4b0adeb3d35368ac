/*
 * Declares the view holder for the hub page layout: coordinator, app bar, collapsing toolbar,
 * background header, content layout, pull-to-refresh container, list and a toolbar binding, each
 * fixed at construction. Instances come from inflate, which inflates the hub_page layout and casts
 * the result. A concrete subclass implements setViewModel and setClickListener, storing into the
 * protected fields that the getters return.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources3.AppResourceIds;
import ott.android.component.backgroundheader.BackgroundHeaderView;
import ott.android.feature.hubpage.HubViewModel;

public abstract class HubPageBinding extends ViewDataBinding {
    public final BackgroundHeaderView backgroundHeader;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding6 statusBinding;
    /**
     * Written by the subclass setter and returned by getViewModel; null until setViewModel is
     * called.
     */
    protected HubViewModel viewModel;
    protected View.OnClickListener clickListener;

    protected HubPageBinding(Object dataBindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, BackgroundHeaderView backgroundHeader, CollapsingToolbarLayout collapsingToolbar, AppBarLayout appBar, ConstraintLayout contentLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ToolbarBinding6 statusBinding) {
        super(dataBindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.backgroundHeader = backgroundHeader;
        this.collapsingToolbar = collapsingToolbar;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.statusBinding = statusBinding;
    }

    public static HubPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HubPageBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The cast assumes hub_page maps to a subclass of this binding; with attachToRoot false
        // the caller must add the root view to a parent itself.
        return (HubPageBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.hub_page, root, attachToRoot, dataBindingComponent);
    }

    public abstract void setClickListener(View.OnClickListener view);
    public View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setViewModel(HubViewModel viewModel);
    public HubViewModel getViewModel() { return viewModel; }
}
